/*
 * Converts between the Room AvatarEntity and the AvatarEntityDTO by copying the same fourteen
 * fields one to one in each direction. A field added to either class must be added to both
 * functions, or it is silently dropped on the round trip.
 */
package com.example.roomdb.converters

import com.example.common.AvatarEntityDTO
import com.example.roomdb.entities.AvatarEntity

fun AvatarEntity.mapAvatarDTO(): AvatarEntityDTO {
    // uid is carried over unchanged, so later delete and update calls can find the same row.
    return AvatarEntityDTO(
        uid = uid,
        outfit = outfit,
        skin = skin,
        hair = hair,
        ear = ear,
        emotion = emotion,
        eyebrow = eyebrow,
        hairAccessories = hairAccessories,
        mouth = mouth,
        wing = wing,
        eye = eye,
        accessories = accessories,
        background = background,
        thumbnailPath = thumbnailPath
    )
}

/**
 * Named arguments keep each field paired with its namesake even if the constructor order differs.
 */
fun AvatarEntityDTO.mapAvatarEntity(): AvatarEntity {
    return AvatarEntity(
        uid = uid,
        outfit = outfit,
        skin = skin,
        hair = hair,
        ear = ear,
        emotion = emotion,
        eyebrow = eyebrow,
        hairAccessories = hairAccessories,
        mouth = mouth,
        wing = wing,
        eye = eye,
        accessories = accessories,
        background = background,
        thumbnailPath = thumbnailPath
    )
}
