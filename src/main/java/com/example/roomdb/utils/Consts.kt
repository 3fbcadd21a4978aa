/*
 * Names shared by the Room setup for the database file and avatar table.
 */
package com.example.roomdb.utils

const val APPLICATION_DATABASE_NAME = "AnimeAvatarRoomDb"
const val ANIME_AVATAR_TABLE_NAME = "AnimeAvatarTable"
