/*
 * Two avatar sexes, Male and Female, matching AnimeFromJSON's separate scale fields.
 */
package com.example.common.avatar

enum class AvatarSexEnum {
    Male,
    Female
}
