/*
 * Runs one user's message transfer as states that are always entered and handled on the handler's
 * looper thread. INITIALIZING picks the next state from the preferences in TransferContext, and
 * background and foreground events then move the machine between IDLE and RUNNING. Worker is
 * shared by pre-transfer and the background copy. It attaches the old database and copies the
 * tables that are not yet marked, one transaction per table. Finishing marks the preferences and
 * moves to END, where every event is ignored.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.wukong.im.message.transfer.state.BaseTransferState;
import com.alibaba.wukong.im.message.transfer.state.IState;
import com.alibaba.wukong.im.message.transfer.state.TransferEvent;
import com.alibaba.wukong.im.message.transfer2.MessageMultiDBManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The message transfer of one user, on the transfer thread: INITIALIZING decides between INVALID (switched off or stopped),
 * END (done), PRE_TRANSFER (copy in the foreground while the UI waits) and IDLE; in the background IDLE becomes
 * RUNNING (the worker copies), back in the foreground RUNNING stops and returns to IDLE; a finished copy is END.
 * The worker copies the old database's tables, one at a time, into the new one, and keeps each finished table in
 * tb_transfer_progress so that a stopped copy goes on where it stopped.
 */
public final class TransferStateMachine {

    /**
     * currentState is volatile because onEnterForeground reads it on the caller's thread while the
     * handler thread writes it.
     */
    public final StateHolder stateHolder = new StateHolder();
    public final PreTransfer preTransfer = new PreTransfer();
    public final Worker worker = new Worker();

    private final Handler handler;
    private final TransferContext context;
    private final MessageMultiDBManager.ITransferListener listener;

    public TransferStateMachine(Looper looper, TransferContext context, MessageMultiDBManager.ITransferListener listener) {
        this.handler = new Handler(looper);
        this.context = context;
        this.listener = listener;
    }

    public static final class StateHolder {
        public volatile IState<TransferEvent> currentState;
    }

    public static final class PreTransfer {
        /** Set when a sync arrives during pre-transfer: the copy runs once more for what it brought. */
        public final AtomicBoolean needRetry = new AtomicBoolean(false);
    }

    /**
     * Posts the move so that entering the state runs on the handler thread, never on the caller's
     * thread.
     */
    public void transitionTo(final BaseTransferState.State state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                moveTo(state);
            }
        });
    }

    public void onEnterBackground() {
        send(TransferEvent.Event.TO_BACKGROUND);
    }

    /**
     * RUNNING's enter() copies synchronously on the handler thread, so a posted event could not be
     * handled until the copy ends. Setting the worker's volatile flag here, on the caller's
     * thread, makes the copy stop between two tables. The queued TO_FOREGROUND then finds RUNNING
     * and moves to IDLE.
     */
    public void onEnterForeground() {
        IState<TransferEvent> current = stateHolder.currentState;
        if (current instanceof TransferState && ((TransferState) current).state == BaseTransferState.State.RUNNING) {
            worker.stop();
        }
        send(TransferEvent.Event.TO_FOREGROUND);
    }

    private void send(final TransferEvent.Event event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                IState<TransferEvent> state = stateHolder.currentState;
                if (state != null) {
                    state.handle(new TransferEvent(event));
                }
            }
        });
    }

    /**
     * Entering can move again straight away, as INITIALIZING does, so several moves can nest in
     * one call.
     */
    private void moveTo(BaseTransferState.State state) {
        TransferLogger.log("[TransferService]", "transitionTo %s", state);
        IState<TransferEvent> next = new TransferState(state);
        stateHolder.currentState = next;
        next.enter();
    }

    private final class TransferState extends BaseTransferState {
        private final State state;

        TransferState(State state) {
            this.state = state;
        }

        @Override
        public int getKey() {
            return state.getValue();
        }

        @Override
        public void enter() {
            switch (state) {
                case INITIALIZING:
                    moveTo(!context.isReady() ? State.INVALID
                            : context.isTransferFinish() ? State.END
                            : context.isNeedPreTransfer() ? State.PRE_TRANSFER : State.IDLE);
                    break;
                case PRE_TRANSFER:
                    runPreTransfer();
                    break;
                case RUNNING:
                    // A copy that ends early (stopped or failed) returns false and leaves the
                    // state as RUNNING. The pending foreground event, or the next one, moves it
                    // on.
                    if (worker.copy(false)) {
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean handle(TransferEvent event) {
            if (state == State.IDLE && event.event == TransferEvent.Event.TO_BACKGROUND) {
                moveTo(State.RUNNING);
                return true;
            }
            if (state == State.RUNNING && event.event == TransferEvent.Event.TO_FOREGROUND) {
                worker.stop();
                moveTo(State.IDLE);
                return true;
            }
            return false;
        }
    }

    /**
     * The first pass copies only the unmarked tables. If it succeeds but a sync raised needRetry
     * meanwhile, every table is copied again with copyAll, and this repeats while syncs keep
     * arriving during successful passes. copyAll is reset afterwards, so later background copies
     * skip the tables already marked.
     */
    private void runPreTransfer() {
        boolean done;
        boolean retry = false;
        do {
            worker.copyAll = retry;
            preTransfer.needRetry.set(false);
            done = worker.copy(true);
            retry = done && preTransfer.needRetry.get();
        } while (retry);
        worker.copyAll = false;
        if (done) {
            context.markPreTransferFinish();
            finish();
            listener.onPreTransferSuccess();
        } else {
            context.markPreTransferFailed();
            TransferStatistics.recordEvent(BaseTransferState.State.PRE_TRANSFER.getValue(), null, 0L, 0L, "preTransferFail", -1, false);
            listener.onPreTransferFail();
            moveTo(BaseTransferState.State.IDLE);
        }
    }

    /**
     * Records the finish and its time before entering END, so that INITIALIZING goes straight to
     * END next time.
     */
    private void finish() {
        context.markTransferFinish();
        context.markFinishTime();
        TransferStatistics.recordRuntime(context, BaseTransferState.State.END.getValue(), 0);
        moveTo(BaseTransferState.State.END);
    }

    /** Copies the old database into the new one; stop() ends a copy between two tables. */
    public final class Worker {
        private volatile boolean stopped;
        /** When set, tables already marked finished are copied again as well, replacing their copy. */
        private boolean copyAll;

        public void stop() {
            stopped = true;
        }

        /** True when every table is copied (or there is no old database). */
        boolean copy(boolean reportProgress) {
            // Clears the flag at the start of each copy, so a stop() sent before a copy begins
            // does not end that copy.
            stopped = false;
            Context app = Doraemon.getContext();
            File oldDb = context.oldDbName == null ? null : app.getDatabasePath(context.oldDbName);
            if (oldDb == null || !oldDb.exists()) {
                return true;
            }
            SQLiteDatabase db = app.openOrCreateDatabase(context.newDbName, Context.MODE_PRIVATE, null);
            try {
                // Progress is kept inside the new database itself; bizKey is unique, so each table
                // has at most one progress row.
                db.execSQL("CREATE TABLE IF NOT EXISTS tb_transfer_progress (bizKey TEXT NOT NULL UNIQUE, transferStatus INTEGER NOT NULL DEFAULT 0, errorCount INTEGER NOT NULL DEFAULT 0, rollbackStatus INTEGER NOT NULL DEFAULT 0, cursor INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("ATTACH DATABASE ? AS old", new Object[] {oldDb.getPath()});
                List<String> tables = tablesToCopy(db);
                for (int i = 0; i < tables.size(); i++) {
                    if (stopped) {
                        return false;
                    }
                    copyTable(db, tables.get(i));
                    if (reportProgress) {
                        // Integer percentage after each table: with 3 tables the values are 33, 66
                        // and 100.
                        listener.onPreTransferProgress((i + 1) * 100 / tables.size());
                    }
                }
                return true;
            } catch (RuntimeException e) {
                TransferErrorReporter.report(null, 201200003, "copy fail", 24105, e);
                return false;
            } finally {
                db.close();
            }
        }

        private List<String> tablesToCopy(SQLiteDatabase db) {
            List<String> tables = new ArrayList<>();
            // Skips SQLite's internal tables and android_metadata. Unless copyAll is set, it also
            // skips tables whose progress row has transferStatus 1.
            Cursor cursor = db.rawQuery("SELECT name FROM old.sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'"
                    + (copyAll ? "" : " AND name NOT IN (SELECT bizKey FROM tb_transfer_progress WHERE transferStatus = 1)"), null);
            try {
                while (cursor.moveToNext()) {
                    tables.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
            return tables;
        }

        private void copyTable(SQLiteDatabase db, String table) {
            // Wraps the name in double quotes and doubles any quote inside it, so the name is read
            // as one identifier.
            String quoted = "\"" + table.replace("\"", "\"\"") + "\"";
            // The table's rows and its progress mark commit together; an exception rolls back
            // both, so the table counts as not copied.
            db.beginTransaction();
            try {
                // WHERE 0 creates an empty table with the old table's columns, if the table is
                // missing.
                db.execSQL("CREATE TABLE IF NOT EXISTS main." + quoted + " AS SELECT * FROM old." + quoted + " WHERE 0");
                if (copyAll) {
                    // A table made AS SELECT has no keys, so copying into it again would double its
                    // rows; the copy starts from an empty table instead.
                    db.execSQL("DELETE FROM main." + quoted);
                }
                db.execSQL("INSERT OR IGNORE INTO main." + quoted + " SELECT * FROM old." + quoted);
                ContentValues progress = new ContentValues();
                progress.put("bizKey", table);
                progress.put("transferStatus", 1);
                db.insertWithOnConflict("tb_transfer_progress", null, progress, SQLiteDatabase.CONFLICT_REPLACE);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}
