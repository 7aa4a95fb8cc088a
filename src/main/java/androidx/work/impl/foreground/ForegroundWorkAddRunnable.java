/*
 * Looks up one work spec by id and, if it exists and has constraints, adds it to the dispatcher's
 * id map and tracked set, then passes the whole tracked set to the constraints tracker. The
 * database read happens outside the lock. The map update, set update and tracker replace all
 * happen under the dispatcher's lock, so other holders of that lock see all three together.
 */
package androidx.work.impl.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class ForegroundWorkAddRunnable implements Runnable {
    public final SystemForegroundDispatcher processor;
    public final WorkDatabase database;
    public final String workSpecId;

    public ForegroundWorkAddRunnable(SystemForegroundDispatcher processor,
                                     WorkDatabase database,
                                     String workSpecId) {
        this.processor = processor;
        this.database = database;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        WorkSpecDao workSpecDao = database.workSpecDao();
        String workSpecId = this.workSpecId;
        WorkSpec workSpec = ((WorkSpecDao_Impl) workSpecDao).getWorkSpec(workSpecId);
        // A work spec that is missing or has no constraints is never tracked, and the dispatcher
        // state stays unchanged.
        if (workSpec != null && workSpec.hasConstraints()) {
            synchronized (this.processor.mLock) {
                this.processor.mWorkSpecById.put(this.workSpecId, workSpec);
                this.processor.mTrackedWorkSpecs.add(workSpec);
                SystemForegroundDispatcher foregroundProcessor = this.processor;
                foregroundProcessor.mConstraintsTracker.replace(foregroundProcessor.mTrackedWorkSpecs);
            }
        }
    }
}
