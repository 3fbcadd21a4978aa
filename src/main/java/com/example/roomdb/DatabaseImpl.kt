/*
 * Wraps AvatarDAO so that callers work with AvatarEntityDTO instead of Room entities. Each read
 * maps entities to DTOs, and each write maps the DTO back to an entity before calling the DAO.
 */
package com.example.roomdb

import com.example.common.AvatarEntityDTO
import com.example.roomdb.converters.mapAvatarDTO
import com.example.roomdb.converters.mapAvatarEntity
import com.example.roomdb.dao.AvatarDAO

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DatabaseImpl @Inject constructor(private val avatarDAO: AvatarDAO) {
        suspend fun getAllAvatars(): Flow<List<AvatarEntityDTO>> {
            return flow {
                    // Room emits a new list whenever the table changes, and each list is mapped
                    // element by element, so this flow stays open for as long as it is collected.
                    avatarDAO.getAllAvatars().collect{emit(it.map { animeAvatarEntity -> animeAvatarEntity.mapAvatarDTO() })}
                }
        }

        suspend fun getSpecificAvatar(uid: Int): AvatarEntityDTO {
            return avatarDAO.getSpecificAvatar(uid).mapAvatarDTO()
        }

        suspend fun deleteAvatar(avatarDTO: AvatarEntityDTO) {
            avatarDAO.deleteAnimeAvatar(avatarDTO.mapAvatarEntity())
        }

        /**
         * Room matches the update by the entity's primary key, so a DTO with no matching row
         * changes nothing.
         */
        suspend fun updateAvatar(avatarDTO: AvatarEntityDTO) {
            avatarDAO.updateAnimeAvatar(avatarDTO.mapAvatarEntity())
        }

        suspend fun saveAvatar(avatarDTO: AvatarEntityDTO) {
            avatarDAO.saveAnimeAvatar(avatarDTO.mapAvatarEntity())
        }
}
