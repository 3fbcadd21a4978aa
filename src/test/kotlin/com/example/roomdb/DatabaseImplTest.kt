/*
 * Tests DatabaseImpl over the Room database from DatabaseModule. The first test follows the
 * getAllAvatars flow through save, load, update and delete. The second writes a version-3 table by
 * hand and checks that opening the database keeps its row. A collector coroutine copies every
 * emitted list into a channel, and nextListOf waits for the list size a step should produce.
 */
package com.example.roomdb

import com.example.common.AvatarEntityDTO
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.example.roomdb.di.DatabaseModule
import com.example.roomdb.utils.APPLICATION_DATABASE_NAME
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseImplTest {

    @Test
    fun savedAvatarsAreListedLoadedUpdatedAndDeleted() = runBlocking {
        val database = DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication())
        val databaseImpl = DatabaseImpl(DatabaseModule.provideAvatarDao(database))
        // An unlimited channel never suspends send, so the collector keeps up with the flow
        // however slowly the test reads.
        val lists = Channel<List<AvatarEntityDTO>>(Channel.UNLIMITED)
        val collector = launch(Dispatchers.IO) { databaseImpl.getAllAvatars().collect { lists.send(it) } }
        // Emissions of other sizes are skipped. After the two saves, for example, a one-item list
        // may arrive first and is dropped until the two-item list arrives. If it never arrives,
        // the test fails after 10 seconds.
        suspend fun nextListOf(size: Int): List<AvatarEntityDTO> = withTimeout(10_000) {
            var list = lists.receive()
            while (list.size != size) list = lists.receive()
            list
        }
        assertTrue(nextListOf(0).isEmpty())

        databaseImpl.saveAvatar(AvatarEntityDTO(outfit = "{\"id\":1}", thumbnailPath = "first.png"))
        databaseImpl.saveAvatar(AvatarEntityDTO(outfit = "{\"id\":3}", thumbnailPath = "second.png"))
        val saved = nextListOf(2)
        assertEquals(setOf("first.png", "second.png"), saved.map { it.thumbnailPath }.toSet())

        // The uid is taken from the listed row instead of being assumed.
        val first = databaseImpl.getSpecificAvatar(saved.first { it.thumbnailPath == "first.png" }.uid)
        assertEquals("{\"id\":1}", first.outfit)
        // copy keeps the uid, so the update rewrites the same row.
        databaseImpl.updateAvatar(first.copy(hair = "{\"id\":2}"))
        assertEquals("{\"id\":2}", databaseImpl.getSpecificAvatar(first.uid).hair)

        databaseImpl.deleteAvatar(saved.first { it.uid != first.uid })
        assertEquals(listOf(first.uid), nextListOf(1).map { it.uid })
        // The collector is a child of runBlocking and its collect never ends, so without cancel
        // the test would never return.
        collector.cancel()
        database.close()
    }

    @Test
    fun anAvatarSavedByTheVersionThreeSchemaIsKeptOnUpgrade() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // mkdirs creates the databases folder, which may not exist before any database has been
        // opened.
        val file = app.getDatabasePath(APPLICATION_DATABASE_NAME).apply { parentFile!!.mkdirs() }
        // These are the thirteen TEXT NOT NULL columns written for the version-3 table, each named
        // as the raw SQL expects.
        val columns = listOf("Outfit", "Skin", "Hair", "Ear", "Emotion", "Eyebrow", "HairAccessories", "Mouth", "Wing", "Eye", "Accessories", "Background", "ThumbnailPath")
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `AnimeAvatarTable` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                columns.joinToString { "`$it` TEXT NOT NULL" } + ")")
            db.insert("AnimeAvatarTable", null, ContentValues().apply { columns.forEach { put(it, "") }; put("ThumbnailPath", "kept.png") })
            // Setting the SQLite user_version to 3 makes Room treat the file as schema version 3
            // when it opens the database.
            db.version = 3
        }
        val database = DatabaseModule.provideDatabase(app)
        // uid 1 is the first AUTOINCREMENT value in the newly created table, so it is the
        // hand-inserted row.
        assertEquals("kept.png", DatabaseImpl(DatabaseModule.provideAvatarDao(database)).getSpecificAvatar(1).thumbnailPath)
        database.close()
    }
}
