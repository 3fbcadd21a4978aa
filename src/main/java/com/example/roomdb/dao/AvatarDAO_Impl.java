/*
 * Maps AvatarEntity objects to rows of the AnimeAvatarTable SQLite table and back, for coroutine
 * callers. The constructor builds one insert, one delete and one update adapter on the shared
 * RoomDatabase, and the three write methods each run one adapter inside a transaction on Room's
 * coroutine executor. The single-row lookup and the list Flow both read every column by name and
 * rebuild entities through the fourteen-argument AvatarEntity constructor. The adapters'
 * placeholder order must match their SQL strings, and the entity constructor order must match the
 * order the reads pass values in.
 */
package com.example.roomdb.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.roomdb.entities.AvatarEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements AvatarDAO over one RoomDatabase. Each write method opens and closes its own
 * transaction, so two writes to the same avatar are not grouped unless the caller wraps them in a
 * larger transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AvatarDAO_Impl implements AvatarDAO {
  // The one database every adapter, transaction and query in this class goes through; it is passed
  // to each adapter so their compiled statements belong to it.
  private final RoomDatabase __db;

  // Binds all fourteen entity fields into an INSERT; used only by saveAnimeAvatar.
  private final EntityInsertionAdapter<AvatarEntity> __insertionAdapterOfAvatarEntity;

  // Binds only the uid into a DELETE; used only by deleteAnimeAvatar.
  private final EntityDeletionOrUpdateAdapter<AvatarEntity> __deletionAdapterOfAvatarEntity;

  // Binds all fourteen fields plus the uid again for the WHERE clause; used only by
  // updateAnimeAvatar.
  private final EntityDeletionOrUpdateAdapter<AvatarEntity> __updateAdapterOfAvatarEntity;

  // Builds the three adapters once per DAO instance. Each supplies its SQL through createQuery and
  // its values through bind, and Room's adapter classes compile the statement and reuse it across
  // calls.
  public AvatarDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvatarEntity = new EntityInsertionAdapter<AvatarEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of a uid of 0, so an entity built with uid 0 is
        // inserted without an explicit key, while any other uid, such as 7, is inserted as 7. OR
        // ABORT makes a clash with an existing uid throw and undo this statement.
        return "INSERT OR ABORT INTO `AnimeAvatarTable` (`uid`,`Outfit`,`Skin`,`Hair`,`Ear`,`Emotion`,`Eyebrow`,`HairAccessories`,`Mouth`,`Wing`,`Eye`,`Accessories`,`Background`,`ThumbnailPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvatarEntity value) {
        // Placeholder positions 1 to 14 follow the column list in createQuery exactly. Adding or
        // reordering a column means changing both the SQL and these indexes together.
        stmt.bindLong(1, value.getUid());
        // Each nullable text field is checked first so a missing value is stored as SQL NULL
        // rather than handed to bindString.
        if (value.getOutfit() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOutfit());
        }
        if (value.getSkin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSkin());
        }
        if (value.getHair() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHair());
        }
        if (value.getEar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEar());
        }
        if (value.getEmotion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmotion());
        }
        if (value.getEyebrow() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEyebrow());
        }
        if (value.getHairAccessories() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHairAccessories());
        }
        if (value.getMouth() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMouth());
        }
        if (value.getWing() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWing());
        }
        if (value.getEye() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEye());
        }
        if (value.getAccessories() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAccessories());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBackground());
        }
        if (value.getThumbnailPath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getThumbnailPath());
        }
      }
    };
    this.__deletionAdapterOfAvatarEntity = new EntityDeletionOrUpdateAdapter<AvatarEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on uid alone. The other thirteen fields of the entity passed in play no
        // part in which row is removed.
        return "DELETE FROM `AnimeAvatarTable` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvatarEntity value) {
        // Only placeholder 1 exists in the DELETE, so only the uid is bound.
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfAvatarEntity = new EntityDeletionOrUpdateAdapter<AvatarEntity>(__db) {
      @Override
      public String createQuery() {
        // There are fifteen placeholders: fourteen in SET, including uid itself, and one in WHERE.
        // Every column is overwritten, so a null field in the entity clears that column.
        return "UPDATE OR ABORT `AnimeAvatarTable` SET `uid` = ?,`Outfit` = ?,`Skin` = ?,`Hair` = ?,`Ear` = ?,`Emotion` = ?,`Eyebrow` = ?,`HairAccessories` = ?,`Mouth` = ?,`Wing` = ?,`Eye` = ?,`Accessories` = ?,`Background` = ?,`ThumbnailPath` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvatarEntity value) {
        // Positions 1 to 14 mirror the insert adapter's binding order, and the SET list is in the
        // same column order.
        stmt.bindLong(1, value.getUid());
        if (value.getOutfit() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOutfit());
        }
        if (value.getSkin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSkin());
        }
        if (value.getHair() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHair());
        }
        if (value.getEar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEar());
        }
        if (value.getEmotion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmotion());
        }
        if (value.getEyebrow() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEyebrow());
        }
        if (value.getHairAccessories() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHairAccessories());
        }
        if (value.getMouth() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMouth());
        }
        if (value.getWing() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWing());
        }
        if (value.getEye() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEye());
        }
        if (value.getAccessories() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAccessories());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBackground());
        }
        if (value.getThumbnailPath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getThumbnailPath());
        }
        // Position 15 fills the WHERE clause with the same uid as position 1. The row keeps its
        // key, and an entity whose uid is in no row updates nothing.
        stmt.bindLong(15, value.getUid());
      }
    };
  }

  // The Continuation parameter and Object return are how a Kotlin suspend function looks from
  // Java. CoroutinesRoom.execute with true runs the Callable as a write on Room's transaction
  // executor and resumes the caller with Unit.
  @Override
  public Object saveAnimeAvatar(final AvatarEntity animeAvatar,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if insert returns normally. If insert throws,
        // for example on an OR ABORT uid clash, endTransaction in finally rolls the insert back
        // and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAvatarEntity.insert(animeAvatar);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same transaction pattern as saveAnimeAvatar. handle returns the number of rows deleted, and
  // that count is dropped here, so deleting an avatar whose uid is in no row finishes normally
  // having changed nothing.
  @Override
  public Object deleteAnimeAvatar(final AvatarEntity animeAvatar,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAvatarEntity.handle(animeAvatar);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same transaction pattern again. An update that matches no row affects zero rows and raises
  // nothing, so the caller cannot tell it from a real change.
  @Override
  public Object updateAnimeAvatar(final AvatarEntity animeAvatar,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAvatarEntity.handle(animeAvatar);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Looks up at most one avatar by uid and resumes the caller with it, or with null when no row
  // matches.
  @Override
  public Object getSpecificAvatar(final int uid, final Continuation<? super AvatarEntity> continuation) {
    final String _sql = "SELECT * FROM AnimeAvatarTable where uid LIKE ?";
    // Takes a pooled query object with room for one argument. It stays in use until the Callable's
    // finally block releases it, so it is reused by no other query before then.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int uid is widened to long for bindLong. With uid 5, the bound text is SELECT … where
    // uid LIKE 5.
    _statement.bindLong(_argIndex, uid);
    // Cancelling the calling coroutine signals this object, so Room can stop a query that is still
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read does not need a write transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AvatarEntity>() {
      @Override
      public AvatarEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, so the layout SELECT * returns
          // need not match the entity's field order. A missing column throws instead of reading
          // the wrong data.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfOutfit = CursorUtil.getColumnIndexOrThrow(_cursor, "Outfit");
          final int _cursorIndexOfSkin = CursorUtil.getColumnIndexOrThrow(_cursor, "Skin");
          final int _cursorIndexOfHair = CursorUtil.getColumnIndexOrThrow(_cursor, "Hair");
          final int _cursorIndexOfEar = CursorUtil.getColumnIndexOrThrow(_cursor, "Ear");
          final int _cursorIndexOfEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "Emotion");
          final int _cursorIndexOfEyebrow = CursorUtil.getColumnIndexOrThrow(_cursor, "Eyebrow");
          final int _cursorIndexOfHairAccessories = CursorUtil.getColumnIndexOrThrow(_cursor, "HairAccessories");
          final int _cursorIndexOfMouth = CursorUtil.getColumnIndexOrThrow(_cursor, "Mouth");
          final int _cursorIndexOfWing = CursorUtil.getColumnIndexOrThrow(_cursor, "Wing");
          final int _cursorIndexOfEye = CursorUtil.getColumnIndexOrThrow(_cursor, "Eye");
          final int _cursorIndexOfAccessories = CursorUtil.getColumnIndexOrThrow(_cursor, "Accessories");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "Background");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ThumbnailPath");
          final AvatarEntity _result;
          // Only the first row is turned into an entity. If the cursor is empty, the branch below
          // yields null rather than throwing.
          if(_cursor.moveToFirst()) {
            final int _tmpUid;
            // uid is read with getInt and has no null check, unlike the text columns.
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpOutfit;
            if (_cursor.isNull(_cursorIndexOfOutfit)) {
              _tmpOutfit = null;
            } else {
              _tmpOutfit = _cursor.getString(_cursorIndexOfOutfit);
            }
            final String _tmpSkin;
            if (_cursor.isNull(_cursorIndexOfSkin)) {
              _tmpSkin = null;
            } else {
              _tmpSkin = _cursor.getString(_cursorIndexOfSkin);
            }
            final String _tmpHair;
            if (_cursor.isNull(_cursorIndexOfHair)) {
              _tmpHair = null;
            } else {
              _tmpHair = _cursor.getString(_cursorIndexOfHair);
            }
            final String _tmpEar;
            if (_cursor.isNull(_cursorIndexOfEar)) {
              _tmpEar = null;
            } else {
              _tmpEar = _cursor.getString(_cursorIndexOfEar);
            }
            final String _tmpEmotion;
            if (_cursor.isNull(_cursorIndexOfEmotion)) {
              _tmpEmotion = null;
            } else {
              _tmpEmotion = _cursor.getString(_cursorIndexOfEmotion);
            }
            final String _tmpEyebrow;
            if (_cursor.isNull(_cursorIndexOfEyebrow)) {
              _tmpEyebrow = null;
            } else {
              _tmpEyebrow = _cursor.getString(_cursorIndexOfEyebrow);
            }
            final String _tmpHairAccessories;
            if (_cursor.isNull(_cursorIndexOfHairAccessories)) {
              _tmpHairAccessories = null;
            } else {
              _tmpHairAccessories = _cursor.getString(_cursorIndexOfHairAccessories);
            }
            final String _tmpMouth;
            if (_cursor.isNull(_cursorIndexOfMouth)) {
              _tmpMouth = null;
            } else {
              _tmpMouth = _cursor.getString(_cursorIndexOfMouth);
            }
            final String _tmpWing;
            if (_cursor.isNull(_cursorIndexOfWing)) {
              _tmpWing = null;
            } else {
              _tmpWing = _cursor.getString(_cursorIndexOfWing);
            }
            final String _tmpEye;
            if (_cursor.isNull(_cursorIndexOfEye)) {
              _tmpEye = null;
            } else {
              _tmpEye = _cursor.getString(_cursorIndexOfEye);
            }
            final String _tmpAccessories;
            if (_cursor.isNull(_cursorIndexOfAccessories)) {
              _tmpAccessories = null;
            } else {
              _tmpAccessories = _cursor.getString(_cursorIndexOfAccessories);
            }
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            final String _tmpThumbnailPath;
            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
              _tmpThumbnailPath = null;
            } else {
              _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            }
            // Arguments go in the same fourteen-column order the adapters bind, which the
            // AvatarEntity constructor must accept.
            _result = new AvatarEntity(_tmpUid,_tmpOutfit,_tmpSkin,_tmpHair,_tmpEar,_tmpEmotion,_tmpEyebrow,_tmpHairAccessories,_tmpMouth,_tmpWing,_tmpEye,_tmpAccessories,_tmpBackground,_tmpThumbnailPath);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, and both happen on success, on
          // exception and on cancellation. After release, _statement must not be bound or run
          // again.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a Flow that runs the query on first collection and again whenever Room marks
  // AnimeAvatarTable as changed, so each write made by the methods above leads to a fresh full
  // list.
  @Override
  public Flow<List<AvatarEntity>> getAllAvatars() {
    final String _sql = "SELECT * FROM AnimeAvatarTable";
    // Zero argument slots, because the query has no placeholders. This one statement is shared by
    // every run of the Callable for the Flow's whole life, which is why call does not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what Room watches for changes. A query that also reads another table
    // would need that name added here, or changes to that table would not trigger a new result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"AnimeAvatarTable"}, new Callable<List<AvatarEntity>>() {
      @Override
      public List<AvatarEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfOutfit = CursorUtil.getColumnIndexOrThrow(_cursor, "Outfit");
          final int _cursorIndexOfSkin = CursorUtil.getColumnIndexOrThrow(_cursor, "Skin");
          final int _cursorIndexOfHair = CursorUtil.getColumnIndexOrThrow(_cursor, "Hair");
          final int _cursorIndexOfEar = CursorUtil.getColumnIndexOrThrow(_cursor, "Ear");
          final int _cursorIndexOfEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "Emotion");
          final int _cursorIndexOfEyebrow = CursorUtil.getColumnIndexOrThrow(_cursor, "Eyebrow");
          final int _cursorIndexOfHairAccessories = CursorUtil.getColumnIndexOrThrow(_cursor, "HairAccessories");
          final int _cursorIndexOfMouth = CursorUtil.getColumnIndexOrThrow(_cursor, "Mouth");
          final int _cursorIndexOfWing = CursorUtil.getColumnIndexOrThrow(_cursor, "Wing");
          final int _cursorIndexOfEye = CursorUtil.getColumnIndexOrThrow(_cursor, "Eye");
          final int _cursorIndexOfAccessories = CursorUtil.getColumnIndexOrThrow(_cursor, "Accessories");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "Background");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ThumbnailPath");
          // The list is sized to the row count up front. An empty table gives an empty list, never
          // null, so collectors need no null check.
          final List<AvatarEntity> _result = new ArrayList<AvatarEntity>(_cursor.getCount());
          // A fresh cursor starts before the first row, so moveToNext visits every row once, in
          // the order SQLite returns them, with no ORDER BY.
          while(_cursor.moveToNext()) {
            final AvatarEntity _item;
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpOutfit;
            if (_cursor.isNull(_cursorIndexOfOutfit)) {
              _tmpOutfit = null;
            } else {
              _tmpOutfit = _cursor.getString(_cursorIndexOfOutfit);
            }
            final String _tmpSkin;
            if (_cursor.isNull(_cursorIndexOfSkin)) {
              _tmpSkin = null;
            } else {
              _tmpSkin = _cursor.getString(_cursorIndexOfSkin);
            }
            final String _tmpHair;
            if (_cursor.isNull(_cursorIndexOfHair)) {
              _tmpHair = null;
            } else {
              _tmpHair = _cursor.getString(_cursorIndexOfHair);
            }
            final String _tmpEar;
            if (_cursor.isNull(_cursorIndexOfEar)) {
              _tmpEar = null;
            } else {
              _tmpEar = _cursor.getString(_cursorIndexOfEar);
            }
            final String _tmpEmotion;
            if (_cursor.isNull(_cursorIndexOfEmotion)) {
              _tmpEmotion = null;
            } else {
              _tmpEmotion = _cursor.getString(_cursorIndexOfEmotion);
            }
            final String _tmpEyebrow;
            if (_cursor.isNull(_cursorIndexOfEyebrow)) {
              _tmpEyebrow = null;
            } else {
              _tmpEyebrow = _cursor.getString(_cursorIndexOfEyebrow);
            }
            final String _tmpHairAccessories;
            if (_cursor.isNull(_cursorIndexOfHairAccessories)) {
              _tmpHairAccessories = null;
            } else {
              _tmpHairAccessories = _cursor.getString(_cursorIndexOfHairAccessories);
            }
            final String _tmpMouth;
            if (_cursor.isNull(_cursorIndexOfMouth)) {
              _tmpMouth = null;
            } else {
              _tmpMouth = _cursor.getString(_cursorIndexOfMouth);
            }
            final String _tmpWing;
            if (_cursor.isNull(_cursorIndexOfWing)) {
              _tmpWing = null;
            } else {
              _tmpWing = _cursor.getString(_cursorIndexOfWing);
            }
            final String _tmpEye;
            if (_cursor.isNull(_cursorIndexOfEye)) {
              _tmpEye = null;
            } else {
              _tmpEye = _cursor.getString(_cursorIndexOfEye);
            }
            final String _tmpAccessories;
            if (_cursor.isNull(_cursorIndexOfAccessories)) {
              _tmpAccessories = null;
            } else {
              _tmpAccessories = _cursor.getString(_cursorIndexOfAccessories);
            }
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            final String _tmpThumbnailPath;
            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
              _tmpThumbnailPath = null;
            } else {
              _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            }
            // Each row becomes a new entity. Null text columns stay null, matching what the insert
            // and update adapters wrote.
            _item = new AvatarEntity(_tmpUid,_tmpOutfit,_tmpSkin,_tmpHair,_tmpEar,_tmpEmotion,_tmpEyebrow,_tmpHairAccessories,_tmpMouth,_tmpWing,_tmpEye,_tmpAccessories,_tmpBackground,_tmpThumbnailPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must stay usable for the next
          // time the Flow runs.
          _cursor.close();
        }
      }

      // The shared statement is handed back to the pool only when this Callable is
      // garbage-collected, which ties its release to the Flow being dropped, not to any single
      // query finishing.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps straight to an int or a String, so no type
  // converters are needed to build this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
