/*
 * Runs one of four deferred jobs chosen by kind over four Object slots. Kinds 0 and 1 forward the
 * slots to static calls. Kind 2 writes a session's user id, rollout key-values and rollout entries
 * through its MetadataStore. Any other kind forwards a load event to the SourceEventListener held
 * by the media source list. Slot types differ per kind, so callers must fill the slots in the
 * order each branch casts them.
 */
package app.task;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.media3.exoplayer.i_2;

import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.f5_2;
import com.inmobi.media.h_2;
import com.inmobi.media.hd;
import com.inmobi.media.id;

import common.IoUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;

import metadata.MetadataStore;
import metadata.SessionMetadata;
import metadata.UserDataJson;

import org.json.JSONObject;

import source.LoadInfo;
import source.MediaData;
import source.SourceEventListener;
import source.SourceInfo;

import support.Provider;

public final class MultiDispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiDispatchRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                hd.b((h_2) this.first, (AdConfig) this.second, (id) this.third, (f5_2) this.fourth);
                return;
            case 1:
                com.vungle.ads.internal.m_2.a((Context) this.first, (String) this.second, (com.vungle.ads.internal.m_2) this.third, (Provider) this.fourth);
                return;
            case 2:
                SessionMetadata sessionMetadata = (SessionMetadata) this.first;
                String userId = sessionMetadata.userId.getReference();
                String sessionId = (String) this.second;
                MetadataStore store = sessionMetadata.store;
                // Without a user id no user-data file is written, but the rollout data below is
                // still saved.
                if (userId != null) {
                    String currentUserId = sessionMetadata.userId.getReference();
                    File file = store.fileStore.getSessionFile(sessionId, "user-data");
                    BufferedWriter bufferedWriter = null;
                    try {
                        // Builds a single-field object such as {"userId":"u1"} and writes it to
                        // the session's user-data file, encoded with MetadataStore.CHARSET.
                        JSONObject jsonObject = new UserDataJson();
                        jsonObject.put("userId", currentUserId);
                        String json = jsonObject.toString();
                        bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), MetadataStore.CHARSET));
                        bufferedWriter.write(json);
                        bufferedWriter.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        // Closing happens in finally so the stream is released even when
                        // serialization or writing fails.
                        IoUtils.closeOrLog(bufferedWriter, "Failed to close user metadata file.");
                    }
                }
                Map<String, String> rolloutsState = (Map) this.third;
                // Empty maps and lists are skipped so no empty record is written for the session.
                if (!rolloutsState.isEmpty()) {
                    store.writeKeyValues(sessionId, rolloutsState, false);
                }
                List rolloutAssignments = (List) this.fourth;
                if (!rolloutAssignments.isEmpty()) {
                    store.writeEntries(sessionId, rolloutAssignments);
                    return;
                }
                return;
            default:
                i_2.a_2 forwardingListener = (i_2.a_2) this.first;
                SourceEventListener eventListener = forwardingListener.mediaSourceList.h;
                // The pair carries an Integer index first and the period id second, which are
                // unpacked into the listener's arguments.
                Pair pair = (Pair) this.second;
                eventListener.onLoadEvent((Integer) pair.first, (SourceInfo.PeriodId) pair.second, (LoadInfo) this.third, (MediaData) this.fourth);
                return;
        }
    }
}
