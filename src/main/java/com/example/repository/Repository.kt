/*
 * Serves anime content, preference access and saved avatars from one injected object by handing
 * each call to LoadContentData, PreferencesManager or DatabaseImpl without changing arguments or
 * results.
 */
package com.example.repository

import com.example.common.AvatarEntityDTO
import com.example.common.avatar.AnimeFromJSON
import com.example.contentmodule.LoadContentData
import com.example.repository.dataStore.PreferencesManager
import com.example.roomdb.DatabaseImpl
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class Repository @Inject constructor(
    private val loadContentData: LoadContentData,
    private val preferencesManager: PreferencesManager,
    private val roomDatabaseImpl: DatabaseImpl,
) : RepositoryInterface {
    // Loaded once when the repository is created
    override val animeFromJSON: AnimeFromJSON = loadContentData.readAnimeData()

    /**
     * Calls the loader again on every call, whereas animeFromJSON keeps the single result read
     * during construction.
     */
    override fun readAnimeData(): AnimeFromJSON {
        return loadContentData.readAnimeData()
    }

    /**
     * Hands out the same injected PreferencesManager on every access.
     */
    override val dataStoreInstance: PreferencesManager
        get() = preferencesManager

    /**
     * Returns DatabaseImpl's Flow unchanged, so what it emits and when is decided there.
     */
    override suspend fun getAllAvatars(): Flow<List<AvatarEntityDTO>> {
        return roomDatabaseImpl.getAllAvatars()
    }

    override suspend fun getSpecificAvatar(uid: Int): AvatarEntityDTO {
        return roomDatabaseImpl.getSpecificAvatar(uid)
    }

    override suspend fun deleteAvatar(avatarDTO: AvatarEntityDTO) {
        roomDatabaseImpl.deleteAvatar(avatarDTO)
    }

    override suspend fun updateAvatar(avatarDTO: AvatarEntityDTO) {
        roomDatabaseImpl.updateAvatar(avatarDTO)
    }

    override suspend fun saveAvatar(avatarDTO: AvatarEntityDTO) {
        roomDatabaseImpl.saveAvatar(avatarDTO)
    }
}
