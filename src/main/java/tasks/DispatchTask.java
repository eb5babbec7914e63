/*
 * Runs one of many unrelated jobs, chosen by an integer kind, casting its three Object arguments
 * to the types that job expects. Kind 0 is built by the scheduler constructor and is the only job
 * that reads the callback; every other kind comes from the generic constructor. The jobs include
 * scheduling an event through a named backend, starting activities or intents and replying,
 * handling contacts calls, forwarding WebView client callbacks over a message channel, loading
 * emoji font configuration, updating a playback period queue, releasing an AudioTrack and renaming
 * a state. Case 4 posts a new kind-5 task to a handler so the error reply is sent on that
 * handler's thread.
 */
package tasks;

import channels.MethodInvocation;
import channels.ResultSink;

import startup.EmojiLoader;
import startup.LoaderCallback;

import common.MessageChannel;
import common.IntentDispatcher;
import common.PeriodQueueTracker;

import webview.ReplyAdapter;
import webview.ClientProxy;
import webview.ClientApi;

import fontloading.FontLoader;
import fontloading.FontConfig;

import results.Outcomes;
import results.Done;

import helpers.ActivityHelper;

import playerapi.PlayerHandle;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import analytics.PlaybackCollector;

import audio.TrackReleaser;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import immutables.QueueSource;

import com.google.common.collect.ImmutableList;

import naming.StoredEntry;

import mediaid.PeriodId;

import transport.EventRecord;
import transport.TransportTarget;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); any value without its own case, including negatives, runs the
     * default branch.
     */
    public final int kind;
    /**
     * The meaning and runtime type of arg1 to arg3 depend entirely on kind; a mismatch fails with
     * ClassCastException inside run().
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Null for tasks built by the four-argument constructor; only case 0 reads it.
     */
    public final callbacks.ScheduleCallback callback;

    /**
     * The kind comes last here, while ctx, data and extra map in order to arg1, arg2 and arg3.
     */
    public DispatchTask(Object ctx, Object data, Object extra, int kind) {
        this.kind = kind;
        arg1 = ctx;
        arg2 = data;
        arg3 = extra;
        callback = null;
    }

    /**
     * The parameter order differs from the field order: the target goes to arg2 and the event to
     * arg3.
     */
    public DispatchTask(EventScheduler scheduler, TransportTarget target, callbacks.ScheduleCallback callback, EventRecord event) {
        this.kind = 0;
        this.arg1 = scheduler;
        this.arg2 = target;
        this.arg3 = event;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Used only by case 4 to hold either a success marker or a wrapped failure.
        Object result;
        switch (this.kind) {
            case 0:
                EventScheduler scheduler = (EventScheduler) this.arg1;
                TransportTarget target = (TransportTarget) this.arg2;
                String backendName = target.backendName;
                EventRecord event = (EventRecord) this.arg3;
                // Forces a NullPointerException for a null scheduler before the try block, so that
                // failure is thrown rather than passed to the callback.
                scheduler.getClass();
                Logger logger = EventScheduler.logger;
                try {
                    shared.Backend backend = scheduler.backendRegistry.get(backendName);
                    // A missing backend is not thrown; the IllegalArgumentException is only logged
                    // and handed to the callback.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // A registered backend of another type fails this cast, and the catch
                        // below reports the ClassCastException to the callback.
                        EventRecord decorated = ((delivery.EventBackend) backend).decorate(event);
                        scheduler.guard.runCritical(new ScheduleTask(scheduler, target, decorated, 0));
                        // The callback receives null only after runCritical has returned without
                        // throwing.
                        callback.onSchedule(null);
                    }
                } catch (Exception e) {
                    // Failures are logged and handed to the callback.
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                }
                return;
            case 1:
                intents.IntentLauncher launcher = (intents.IntentLauncher) this.arg1;
                Intent intent = (Intent) this.arg2;
                ResultSink reply = (ResultSink) this.arg3;
                // If startActivity throws, respond is never called and the exception leaves run().
                launcher.context.startActivity(intent);
                launcher.respond(reply, null);
                return;
            case 2: {
                IntentDispatcher dispatcher = (IntentDispatcher) this.arg1;
                Intent dispatchIntent = (Intent) this.arg2;
                signals.Completion completion = (signals.Completion) this.arg3;
                try {
                    dispatcher.dispatch(dispatchIntent);
                } finally {
                    // The finally block completes the completion even when dispatch throws, though
                    // the exception still propagates.
                    completion.complete(null);
                }
                return;
            }
            case 3:
                // Identical to case 1.
                intents.IntentLauncher otherLauncher = (intents.IntentLauncher) this.arg1;
                Intent otherIntent = (Intent) this.arg2;
                ResultSink otherReply = (ResultSink) this.arg3;
                otherLauncher.context.startActivity(otherIntent);
                otherLauncher.respond(otherReply, null);
                return;
            case 4:
                contacts.ContactsHandler contactsHandler = (contacts.ContactsHandler) this.arg1;
                MethodInvocation call = (MethodInvocation) this.arg2;
                ResultSink sink = (ResultSink) this.arg3;
                try {
                    contactsHandler.handle(call, sink);
                    result = Done.value;
                } catch (Throwable thrown) {
                    result = Outcomes.failure(thrown);
                }
                Throwable failure = Outcomes.failureOf(result);
                if (failure != null) {
                    // The arguments are reordered for kind 5: sink, call, failure.
                    contactsHandler.mainHandler.post(new DispatchTask(sink, call, failure, 5));
                }
                return;
            case 5:
                ResultSink replySink = (ResultSink) this.arg1;
                MethodInvocation failedCall = (MethodInvocation) this.arg2;
                Throwable cause = (Throwable) this.arg3;
                // For example, a failure with message "x" while handling method "select" produces
                // "Failed to handle select: x"; a null message yields the text "null".
                replySink.error("flutter_contacts_error", "Failed to handle " + failedCall.method + ": " + cause.getMessage(), null);
                return;
            case 6:
                WebView webView = (WebView) this.arg2;
                ClientCertRequest clientCertRequest = (ClientCertRequest) this.arg3;
                // arg1 is both the proxy whose api is used and the instance looked up in the
                // instance manager.
                ClientApi clientApi = ((ClientProxy) this.arg1).api;
                replies.ReplyCallback certReply = new replies.ReplyCallback(5);
                // Forces a NullPointerException for a null api before anything is sent.
                clientApi.getClass();
                checks.NullChecks.requireParam(webView, "viewArg");
                checks.NullChecks.requireParam(clientCertRequest, "requestArg");
                ApiBridge bridge = clientApi.bridge;
                // If the proxy is not registered, the error is reported and nothing is sent over
                // the channel.
                if (!bridge.instanceManager.contains(this.arg1)) {
                    shared.Errors.report("missing-instance-error", "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.", "");
                    return;
                }
                // The message payload is the list [proxy, webView, request]; the reply is routed
                // through ReplyAdapter with certReply.
                new MessageChannel(bridge.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", bridge.codec(), null).send(helpers.ListHelper.listOf(this.arg1, webView, clientCertRequest), new ReplyAdapter(9, certReply));
                return;
            case 7:
                WebView loadingView = (WebView) this.arg2;
                WebResourceRequest resourceRequest = (WebResourceRequest) this.arg3;
                // Same flow as case 6, for the requestLoading channel.
                ClientApi loadingApi = ((ClientProxy) this.arg1).api;
                replies.ReplyCallback loadingReply = new replies.ReplyCallback(5);
                loadingApi.getClass();
                checks.NullChecks.requireParam(loadingView, "webViewArg");
                checks.NullChecks.requireParam(resourceRequest, "requestArg");
                ApiBridge loadingBridge = loadingApi.bridge;
                if (!loadingBridge.instanceManager.contains(this.arg1)) {
                    shared.Errors.report("missing-instance-error", "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.", "");
                    return;
                }
                new MessageChannel(loadingBridge.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", loadingBridge.codec(), null).send(helpers.ListHelper.listOf(this.arg1, loadingView, resourceRequest), new ReplyAdapter(10, loadingReply));
                return;
            case 8:
                EmojiLoader emojiLoader = (EmojiLoader) this.arg1;
                LoaderCallback loaderCallback = (LoaderCallback) this.arg2;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.arg3;
                try {
                    // A null config is turned into a RuntimeException inside the try, so it
                    // reaches onFailed like any other load error.
                    FontConfig fontConfig = emojiconfig.EmojiConfigFactory.create(emojiLoader.context);
                    if (fontConfig != null) {
                        FontLoader fontLoader = fontConfig.loader;
                        // The executor is stored under the loader's lock before load is called.
                        synchronized (fontLoader.lock) {
                            fontLoader.executor = threadPoolExecutor;
                        }
                        fontConfig.loader.load(new fontloading.LoadCallback(loaderCallback, threadPoolExecutor));
                        // On success the executor is left running and passed on to LoadCallback;
                        // it is shut down here only on failure.
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable loadError) {
                    loaderCallback.onFailed(loadError);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 9:
                ((Activity) this.arg1).startActivityForResult((Intent) this.arg2, ((requests.PickRequest) this.arg3).requestCode);
                return;
            case 10:
                ((Activity) this.arg1).startActivityForResult(new Intent("android.intent.action.EDIT", (Uri) this.arg2), ((requests.EditRequest) this.arg3).requestCode);
                return;
            case 11:
                PlaybackCollector collector = (PlaybackCollector) this.arg1;
                QueueSource queueSource = (QueueSource) this.arg2;
                PeriodId readingPeriod = (PeriodId) this.arg3;
                tracking.CollectorState collectorState = collector.state;
                List queue = queueSource.queue();
                PeriodQueueTracker queueTracker = collectorState.queueTracker;
                PlayerHandle player = collectorState.player;
                // Forces a NullPointerException for a missing player before any tracker state
                // changes.
                player.getClass();
                // Guava's copyOf rejects null elements, so a queue holding null throws here.
                queueTracker.queue = ImmutableList.copyOf(queue);
                // An empty queue replaces the queue but leaves the previous playing and reading
                // periods as they were; for queue [A, B] with reading period B, playing becomes A
                // and reading becomes B.
                if (!queue.isEmpty()) {
                    queueTracker.playingPeriod = (PeriodId) queue.get(0);
                    readingPeriod.getClass();
                    queueTracker.readingPeriod = readingPeriod;
                }
                // The current period is computed only when none is set, then the tracker is
                // updated with the player's current timeline.
                if (queueTracker.currentPeriod == null) {
                    queueTracker.currentPeriod = PeriodQueueTracker.findCurrent(player, (ImmutableList) queueTracker.queue, queueTracker.playingPeriod, queueTracker.period);
                }
                queueTracker.update(((analytics.PlayerImpl) player).currentTimeline());
                return;
            case 12:
                // Identical to cases 1 and 3.
                intents.IntentLauncher lastLauncher = (intents.IntentLauncher) this.arg1;
                Intent lastIntent = (Intent) this.arg2;
                ResultSink lastReply = (ResultSink) this.arg3;
                lastLauncher.context.startActivity(lastIntent);
                lastLauncher.respond(lastReply, null);
                return;
            case 13:
                ActivityHelper.requestPermissions((Activity) this.arg1, (String[]) this.arg2, ((permissions.PermissionRequest) this.arg3).requestCode);
                return;
            case 14:
                AudioTrack audioTrack = (AudioTrack) this.arg1;
                Handler handler = (Handler) this.arg2;
                audioevents.ReleaseListener releaseListener = (audioevents.ReleaseListener) this.arg3;
                // The return inside try still runs the finally block, so neither a normal return
                // nor a thrown exception falls through to the default branch.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    Thread thread = handler.getLooper().getThread();
                    // The listener task is posted only while the handler's looper thread is still
                    // alive.
                    if (thread.isAlive()) {
                        handler.post(new runnables.IndexedTask(14, releaseListener));
                    }
                    synchronized (TrackReleaser.lock) {
                        // The last pending release shuts down the shared executor and clears it,
                        // under the same lock that guards the count.
                        if (--TrackReleaser.pendingCount == 0) {
                            TrackReleaser.executor.shutdown();
                            TrackReleaser.executor = null;
                        }
                    }
                }
            default:
                naming.NameUpdater nameUpdater = (naming.NameUpdater) this.arg1;
                String name = (String) this.arg2;
                naming.EntrySource entrySource = (naming.EntrySource) this.arg3;
                naming.NamedState namedState = nameUpdater.owner.target;
                naming.StateView stateView = namedState.view;
                // The name is always set and the view always invalidated; the cache and the
                // changed flag are touched only when the source yields an entry.
                namedState.name = name;
                StoredEntry entry = entrySource.entry();
                if (entry != null) {
                    naming.EntryStore entryStore = stateView.store;
                    int key = entrySource.key();
                    entryStore.cache.entries.put(key, entry);
                    stateView.changed = true;
                }
                stateView.invalidate();
                return;
        }
    }
}
