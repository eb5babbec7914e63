/*
 * Runs DispatchTask with each kind it dispatches on and checks the effect under Robolectric. The
 * kinds cover event storage through a named backend, intent launch and broadcast, a contacts
 * query, web view client messages, emoji font loading, activity requests, period tracking, audio
 * track release and name caching. DartSide records every channel message, result and error in
 * order, so the tests can compare against them.
 */
package tasks;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.*;
import android.content.pm.ProviderInfo;
import android.media.*;
import android.net.Uri;
import android.os.*;
import android.provider.ContactsContract.Contacts;
import android.webkit.*;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboCursor;

import analytics.*;
import channels.MethodInvocation;
import common.*;
import engine.DartSide;
import immutables.*;
import intents.IntentLauncher;
import mediaid.PeriodId;
import naming.*;
import startup.LoaderCallback;
import transport.*;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public final class DispatchTaskTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh recorder and
     * nothing carries over between tests.
     */
    final DartSide dart = new DartSide();

    @Test
    public void eventIsStoredDecoratedThroughItsBackend() {
        persistence.GuardedStore store = new persistence.GuardedStore();
        EventScheduler scheduler = new EventScheduler(store);
        EventRecord decorated = new EventRecord("decorated");
        // The lambda serves as the backend and returns the decorated record whatever event it
        // gets.
        scheduler.backendRegistry.put("cct", (delivery.EventBackend) event -> decorated);
        TransportTarget target = new TransportTarget("cct");
        var told = new ArrayList<Exception>();
        new DispatchTask(scheduler, target, told::add, new EventRecord("raw")).run();
        // No backend is registered under none, so this event is expected to be refused.
        new DispatchTask(scheduler, new TransportTarget("none"), told::add, new EventRecord("raw")).run();
        // Only the decorated record is stored, under the first target; the raw payload is not
        // stored.
        assertEquals(Map.of(target, List.of(decorated)), store.events);
        // A null error means the first event was scheduled; the second reports
        // IllegalArgumentException.
        assertNull(told.get(0));
        assertTrue(told.get(1) instanceof IllegalArgumentException);
    }

    @Test
    public void launchedIntentIsRepliedTo() {
        // Kinds 1, 3 and 12 each launch the intent through the launcher.
        for (int kind : new int[]{1, 3, 12}) {
            Intent intent = new Intent("launch" + kind);
            new DispatchTask(new IntentLauncher(app), intent, dart, kind).run();
            assertEquals(intent, shadowOf(app).getNextStartedActivity());
        }
        // From here on an intent that resolves to no activity throws, as it would on a device with
        // no matching activity.
        shadowOf(app).checkActivities(true);
        assertThrows(ActivityNotFoundException.class, () -> new DispatchTask(new IntentLauncher(app), new Intent("none"), dart, 1).run());
        // List.of rejects nulls, so Arrays.asList holds the three null replies; the failed launch
        // adds none.
        assertEquals(Arrays.asList(null, null, null), dart.results);
    }

    @Test
    public void dispatchedIntentIsBroadcastAndCompleted() {
        Intent intent = new Intent("dispatch");
        signals.Completion completion = new signals.Completion();
        new DispatchTask(new IntentDispatcher(app), intent, completion, 2).run();
        // The intent is broadcast once through the application context.
        assertEquals(List.of(intent), shadowOf(app).getBroadcastIntents());
        assertTrue(completion.done);
        signals.Completion failed = new signals.Completion();
        // A null context makes the broadcast throw, yet the completion is still expected to be
        // marked done.
        assertThrows(NullPointerException.class, () -> new DispatchTask(new IntentDispatcher(null), intent, failed, 2).run());
        assertTrue(failed.done);
    }

    @Test
    public void contactsCallRepliesNamesOrError() {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(List.of(Contacts.DISPLAY_NAME_PRIMARY));
        // Two rows, Ann and Bob, in the projected display name column.
        cursor.setResults(new Object[][]{{"Ann"}, {"Bob"}});
        shadowOf(app.getContentResolver()).setCursor(Contacts.CONTENT_URI, cursor);
        contacts.ContactsHandler handler = new contacts.ContactsHandler(app, new Handler(Looper.getMainLooper()));
        new DispatchTask(handler, new MethodInvocation("select"), dart, 4).run();
        // The whole name list arrives as one success result.
        assertEquals(List.of(List.of("Ann", "Bob")), dart.results);
        new DispatchTask(handler, new MethodInvocation("open"), dart, 4).run();
        // The error for the unknown method is not reported synchronously.
        assertEquals(List.of(), dart.errors);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper delivers the error, so it goes through the main handler; its
        // message wraps the text of the IllegalArgumentException.
        assertEquals(List.of("flutter_contacts_error: Failed to handle open: unknown method open"), dart.errors);
    }

    @Test
    public void webViewClientRequestsReachTheDartSide() {
        InstanceRegistry registry = new InstanceRegistry();
        ClientProxy proxy = new ClientProxy(new ClientApi(new ApiBridge(registry, dart)));
        // The proxy is registered as 7, so messages about it carry 7 in its place.
        registry.add(proxy, 7);
        WebView view = mock(WebView.class);
        ClientCertRequest cert = mock(ClientCertRequest.class);
        WebResourceRequest request = mock(WebResourceRequest.class);
        new DispatchTask(proxy, view, cert, 6).run();
        new DispatchTask(proxy, view, request, 7).run();
        // A proxy missing from the registry is expected to send nothing, since only two messages
        // are recorded.
        new DispatchTask(new ClientProxy(proxy.api), view, cert, 6).run();
        // Each message lists the proxy id, the view and the request object, in call order.
        assertEquals(List.of(List.of(7L, view, cert), List.of(7L, view, request)), dart.messages);
        assertTrue(dart.channels.get(0).endsWith(".onReceivedClientCertRequest"));
        assertTrue(dart.channels.get(1).endsWith(".requestLoading"));
        var refused = assertThrows(NullPointerException.class, () -> new DispatchTask(proxy, null, cert, 6).run());
        // A null view is refused with a message that names the viewArg parameter.
        assertTrue(refused.getMessage().contains("viewArg"));
    }

    LoaderCallback loadFont() throws InterruptedException {
        LoaderCallback callback = mock(LoaderCallback.class);
        // One worker thread; the load's callback shuts the executor down, which lets
        // awaitTermination return true.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        new DispatchTask(new startup.EmojiLoader(app), callback, executor, 8).run();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        return callback;
    }

    @Test
    public void emojiFontLoadsFromItsProvider() throws Exception {
        // With no provider registered, the load fails with this message.
        verify(loadFont()).onFailed(argThat(error -> error.getMessage().equals("EmojiCompat font provider not available on this device.")));
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "fonts";
        provider.packageName = "fonts";
        provider.name = "fonts.Provider";
        shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
        // The provider answers the emoji font action, so its authority, fonts, is the one chosen.
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(new ComponentName("fonts", "fonts.Provider"), new IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"));
        shadowOf(app.getContentResolver()).registerInputStream(Uri.parse("content://fonts/emoji"), new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // ByteBuffer equality compares the remaining bytes, so the wrapped 1, 2, 3 matches what
        // was read.
        verify(loadFont()).onLoaded(ByteBuffer.wrap(new byte[]{1, 2, 3}));
    }

    @Test
    public void activityStartsPickAndEditForResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent pick = new Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI);
        Uri contact = Uri.parse("content://contacts/1");
        new DispatchTask(activity, pick, new requests.PickRequest(5), 9).run();
        // Kind 10 is expected to start an edit of the contact URI for a result with code 6.
        new DispatchTask(activity, contact, new requests.EditRequest(6), 10).run();
        // The test expects the edit to come back first and the pick second.
        var edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_EDIT, edit.intent.getAction());
        assertEquals(contact, edit.intent.getData());
        assertEquals(6, edit.requestCode);
        var picked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(pick, picked.intent);
        assertEquals(5, picked.requestCode);
    }

    @Test
    public void periodQueueIsTracked() {
        PeriodQueueTracker tracker = new PeriodQueueTracker();
        // Index 1 puts the player on period b.
        PlayerImpl player = new PlayerImpl(List.of("a", "b", "c"), 1);
        PlaybackCollector collector = new PlaybackCollector(new tracking.CollectorState(tracker, player));
        PeriodId a = new PeriodId("a"), b = new PeriodId("b"), reading = new PeriodId("c");
        // x is absent from the timeline, so it should get no timeline entry.
        List<PeriodId> queue = new ArrayList<>(List.of(a, b, new PeriodId("x")));
        QueueSource source = () -> queue;
        new DispatchTask(collector, source, reading, 11).run();
        // Clearing the source after the run shows that the tracker kept its own copy of the queue.
        queue.clear();
        assertEquals(3, tracker.queue.size());
        // a and b are queued and c is the reading id, all present in the timeline; x is left out.
        assertEquals(Set.of(a, b, reading), tracker.timelines.keySet());
        // A fresh id with uid c, while the source queue is now empty.
        new DispatchTask(collector, source, new PeriodId("c"), 11).run();
        assertEquals(List.of(), tracker.queue);
        // The earlier ids are expected to stay: a as playing, the first reading id over the fresh
        // one, and b as current because the player is on b.
        assertSame(a, tracker.playingPeriod);
        assertSame(reading, tracker.readingPeriod);
        assertSame(b, tracker.currentPeriod);
    }

    @Test
    public void permissionsAreRequested() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] wanted = {"android.permission.CAMERA"};
        // Kind 13 requests the permissions with request code 3.
        new DispatchTask(activity, wanted, new permissions.PermissionRequest(3), 13).run();
        var asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(wanted, asked.requestedPermissions);
        assertEquals(3, asked.requestCode);
    }

    int releaseTold(Handler handler) throws InterruptedException {
        audioevents.ReleaseListener listener = mock(audioevents.ReleaseListener.class);
        ExecutorService executor;
        // Holding the lock keeps the release from clearing the executor before it is read.
        synchronized (audio.TrackReleaser.lock) {
            audio.TrackReleaser.release(new AudioTrack.Builder().build(), handler, listener);
            executor = audio.TrackReleaser.executor;
        }
        // awaitTermination returns true only once the release work has shut the executor down.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the release completes, the shared executor and counter are expected to be cleared
        // for the next release.
        assertNull(audio.TrackReleaser.executor);
        assertEquals(0, audio.TrackReleaser.pendingCount);
        // Counts listener calls: 1 means told once, 0 means not told.
        return mockingDetails(listener).getInvocations().size();
    }

    @Test
    public void trackIsReleasedAndListenerTold() throws InterruptedException {
        // A handler on the live main looper delivers the notice once.
        assertEquals(1, releaseTold(new Handler(Looper.getMainLooper())));
        HandlerThread thread = new HandlerThread("ended");
        thread.start();
        Looper ended = thread.getLooper();
        thread.quit();
        thread.join();
        // The looper was quit before use, and a Handler on a quit looper drops posted messages, so
        // the listener is expected not to be told.
        assertEquals(0, releaseTold(new Handler(ended)));
    }

    @Test
    public void nameIsSetAndEntryCached() {
        StateView view = new StateView(app, new EntryStore());
        NamedState state = new NamedState(view);
        EntrySource source = mock(EntrySource.class);
        // The mock returns a null entry by default, so the name is set but nothing is cached and
        // the view stays unchanged.
        new DispatchTask(new NameUpdater(new NameUpdater.Owner(state)), "empty", source, 15).run();
        assertEquals("empty", state.name);
        assertFalse(view.changed);
        assertEquals(Map.of(), view.store.cache.entries);
        StoredEntry entry = new StoredEntry();
        when(source.entry()).thenReturn(entry);
        when(source.key()).thenReturn(4);
        // With an entry keyed 4, the entry is cached under 4 and the view is marked changed.
        new DispatchTask(new NameUpdater(new NameUpdater.Owner(state)), "kept", source, 15).run();
        assertEquals("kept", state.name);
        assertEquals(Map.of(4, entry), view.store.cache.entries);
        assertTrue(view.changed);
    }
}
