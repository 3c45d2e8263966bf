/*
 * Tests the move of a user's message tables from the old database into a separate message
 * database, driven by MessageMultiDBManager and its TransferStateMachine. Most tests sign a user
 * in, run the launch task that starts the singleton manager, and then poll the machine's current
 * state until it reaches END or INVALID. The third test instead builds its own machine on the main
 * looper and drains it synchronously. Transfer config is set through GaeaConfigInterface and
 * cleared in finally blocks, so that later tests start without it.
 */
package com.alibaba.wukong.im.message.transfer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.message.transfer.config.MsgTransferConfigEntry;
import com.alibaba.wukong.im.message.transfer.state.BaseTransferState;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MsgTransferConfigStore;
import unnamed.MessageMultiDBTask;
import unnamed.TransferContext;
import unnamed.TransferStateMachine;
import unnamed.WkCommand;
import unnamed.WkCommandHandler;

@RunWith(RobolectricTestRunner.class)
public class MessageMultiDBManagerTest {

    /** Runs the launch task, as the start does for the signed-in user. */
    private static void start() {
        new MessageMultiDBTask().run(new LaunchContext(RuntimeEnvironment.getApplication()));
    }

    /**
     * Polls every 20 ms for at most 200 rounds, about four seconds, until the current state's key
     * matches the wanted state's value. The closing assertion turns a timeout into a failure
     * instead of letting the test continue in the wrong state.
     */
    private static void awaitState(MessageMultiDBManager manager, BaseTransferState.State state) throws InterruptedException {
        for (int i = 0; i < 200 && (manager.stateMachine.stateHolder.currentState == null
                || manager.stateMachine.stateHolder.currentState.getKey() != state.getValue()); i++) {
            Thread.sleep(20);
        }
        assertEquals(state.getValue(), manager.stateMachine.stateHolder.currentState.getKey());
    }

    @Test
    public void appStartMarksANewInstallsTransferFinished() throws Exception {
        // A new install: the user has no old database.
        AuthService.getInstance().login("+86-13800000077");
        start();
        MessageMultiDBManager manager = MessageMultiDBManager.getInstance();
        // With no old database there is nothing to copy, and the machine is expected to settle at
        // END.
        awaitState(manager, BaseTransferState.State.END);
        assertTrue(manager.isTransferEnabled());
        assertFalse(manager.isTransferPending());
        assertFalse(manager.isNeedPreTransfer());
        // The stored config under this key must record that the install was treated as new.
        assertTrue(MsgTransferConfigStore.getConfig("im_separate_db_hash_upgrade_config_android").contains("\"transferNewInstall\":true"));
    }

    @Test
    public void anOldUsersTablesArePreTransferredAndTheResetCommandStartsOver() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // login returns the open id, which names both the old database file (openId.db) and the
        // copy (openId_msg.db).
        long openId = AuthService.getInstance().login("+86-13800000078");
        SQLiteDatabase old = app.openOrCreateDatabase(openId + ".db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE tbmsg_1 (mid INTEGER PRIMARY KEY, text TEXT)");
        old.execSQL("INSERT INTO tbmsg_1 VALUES (1, 'a'), (2, 'b')");
        old.close();
        // Enables the transfer for this user; the finally block clears the key again.
        GaeaConfigInterface.getInstance().updateString("im", "im_separate_db_hash_upgrade_config_android_config", "{\"isEnable\":true}");
        try {
            start();
            MessageMultiDBManager manager = MessageMultiDBManager.getInstance();
            // END is only reached after the copy, so the new database can be read straight away.
            awaitState(manager, BaseTransferState.State.END);

            SQLiteDatabase copy = app.openOrCreateDatabase(openId + "_msg.db", Context.MODE_PRIVATE, null);
            Cursor rows = copy.rawQuery("SELECT text FROM tbmsg_1 ORDER BY mid", null);
            // Both rows of the old table must be present in the new database.
            assertEquals(2, rows.getCount());
            rows.close();
            copy.close();
            TransferContext context = manager.managers.get(openId);
            assertTrue(context.isTransferFinish());

            // The dispatcher must accept the reset command. Within about two seconds the context's
            // finish flag must then clear and the manager must report a pending transfer, which is
            // what starting over means here.
            assertTrue(WkCommandHandler.dispatch(new WkCommand("msg_transfer_reset", "{}")));
            for (int i = 0; i < 100 && context.isTransferFinish(); i++) {
                Thread.sleep(20);
            }
            assertFalse(context.isTransferFinish());
            assertTrue(manager.isTransferPending());
        } finally {
            GaeaConfigInterface.getInstance().updateString("im", "im_separate_db_hash_upgrade_config_android_config", null);
        }
    }

    @Test
    public void aSyncDuringPreTransferHasItsNewMessagesCopiedOnce() {
        Context app = RuntimeEnvironment.getApplication();
        // The context is built by hand in this test, so the open id 79 only names the files and no
        // login is needed.
        final SQLiteDatabase old = app.openOrCreateDatabase("79.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE tbmsg_1 (mid INTEGER PRIMARY KEY, text TEXT)");
        old.execSQL("INSERT INTO tbmsg_1 VALUES (1, 'a')");
        // The config entry carries only isEnable; the database names are filled in directly
        // afterwards.
        TransferContext context = new TransferContext(79L, new Gson().fromJson("{\"isEnable\":true}", MsgTransferConfigEntry.class));
        context.oldDbName = "79.db";
        context.newDbName = "79_msg.db";
        // A one-element array lets the anonymous listener reach the machine, which does not exist
        // yet while the listener is being created.
        final TransferStateMachine[] machine = new TransferStateMachine[1];
        machine[0] = new TransferStateMachine(Looper.getMainLooper(), context, new MessageMultiDBManager.ITransferListener() {
            // Ensures the simulated sync runs once, even if progress reaches 100 again during the
            // retry.
            private boolean synced;

            @Override
            public void onPreTransferProgress(int progress) {
                // A sync brings a message into the old database once its table is copied.
                if (progress == 100 && !synced) {
                    synced = true;
                    old.execSQL("INSERT INTO tbmsg_1 VALUES (2, 'b')");
                    // needRetry marks that the old table changed after it was copied. The expected
                    // "ab" then shows row 2 was copied exactly once, neither missed nor
                    // duplicated.
                    machine[0].preTransfer.needRetry.set(true);
                }
            }

            @Override
            public void onPreTransferSuccess() {
            }

            @Override
            public void onPreTransferFail() {
            }
        });
        machine[0].transitionTo(BaseTransferState.State.INITIALIZING);
        // Idling the main looper runs every queued step on the test thread, so the machine must
        // already be at END when the assertion is checked, with no polling.
        shadowOf(Looper.getMainLooper()).idle();
        // The old database stays open until now because the listener writes to it during the run.
        old.close();

        assertEquals(BaseTransferState.State.END.getValue(), machine[0].stateHolder.currentState.getKey());
        SQLiteDatabase copy = app.openOrCreateDatabase("79_msg.db", Context.MODE_PRIVATE, null);
        Cursor rows = copy.rawQuery("SELECT text FROM tbmsg_1 ORDER BY mid", null);
        StringBuilder texts = new StringBuilder();
        while (rows.moveToNext()) {
            texts.append(rows.getString(0));
        }
        rows.close();
        copy.close();
        assertEquals("ab", texts.toString());
    }

    @Test
    public void aTransferStoppedByTheConfigCopiesNothingInTheBackground() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        long openId = AuthService.getInstance().login("+86-13800000080");
        SQLiteDatabase old = app.openOrCreateDatabase(openId + ".db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE tbmsg_1 (mid INTEGER PRIMARY KEY, text TEXT)");
        old.close();
        // With isStop set alongside isEnable, the machine is expected to stop at INVALID.
        GaeaConfigInterface.getInstance().updateString("im", "im_separate_db_hash_upgrade_config_android_config", "{\"isEnable\":true,\"isStop\":true}");
        try {
            start();
            MessageMultiDBManager manager = MessageMultiDBManager.getInstance();
            awaitState(manager, BaseTransferState.State.INVALID);
            // Entering the background must not restart the copy. After 200 ms the state is still
            // INVALID and no openId_msg.db file exists.
            manager.onEnterBackground();
            Thread.sleep(200);
            assertEquals(BaseTransferState.State.INVALID.getValue(), manager.stateMachine.stateHolder.currentState.getKey());
            assertFalse(app.getDatabasePath(openId + "_msg.db").exists());
        } finally {
            GaeaConfigInterface.getInstance().updateString("im", "im_separate_db_hash_upgrade_config_android_config", null);
        }
    }
}
