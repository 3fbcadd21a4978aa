/*
 * Holds one avatar's chosen parts as plain strings, keyed by an integer uid, plus a thumbnail
 * path; every field is mutable and defaulted, so an empty instance can be filled later.
 */
package com.example.common

data class AvatarEntityDTO (

    //region Fields
    var uid: Int = 0,

    var outfit: String = "",
    var skin: String = "",
    var hair: String = "",
    var ear: String = "",
    var emotion: String = "",
    var eyebrow: String = "",
    var hairAccessories: String = "",
    var mouth: String = "",
    var wing: String = "",
    var eye: String = "",
    var accessories: String = "",
    var background: String = "",
    var thumbnailPath: String = ""

    //endregion Fields

) // AvatarEntityDTO
