/*
 * Defines the Room row for a saved avatar: an integer key, one string per avatar part, and a
 * thumbnail path, kept in the table named in the shared constants.
 */
package com.example.roomdb.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.roomdb.utils.ANIME_AVATAR_TABLE_NAME

/**
 * All fields are non-null Kotlin types, so Room makes NOT NULL columns and no part can be stored
 * empty as null.
 */
@Entity(tableName = ANIME_AVATAR_TABLE_NAME)
data class AvatarEntity(
    @PrimaryKey
    @ColumnInfo("uid")
    var uid : Int,

    @ColumnInfo(name = "outfit")
    var outfit : String,

    @ColumnInfo(name = "skin")
    var skin : String,

    @ColumnInfo(name = "hair")
    var hair : String,

    @ColumnInfo(name = "ear")
    var ear : String,

    @ColumnInfo(name = "emotion")
    var emotion : String,

    @ColumnInfo(name = "eyebrow")
    var eyebrow : String,

    @ColumnInfo(name = "hairAccessories")
    var hairAccessories : String,

    @ColumnInfo(name = "mouth")
    var mouth : String,

    @ColumnInfo(name = "wing")
    var wing : String,

    @ColumnInfo(name = "eye")
    var eye : String,

    @ColumnInfo(name = "accessories")
    var accessories : String,

    @ColumnInfo(name = "background")
    var background : String,

    @ColumnInfo(name = "thumbnailPath")
    var thumbnailPath : String
)
