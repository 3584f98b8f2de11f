/*
 * Checks how EventStream delivers events through the executor given with each listener, how it
 * replays to a listener added late, how its first-event and next-event futures complete, and how
 * bind forwards events. A shared log records each executor run and each listener call, so their
 * order can be asserted.
 */
package com.heyzap.common.lifecycle;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EventStreamTest {
    private final List<String> log = new ArrayList<>();

    /** Runs each listener call at once, noting which executor ran it. */
    private Executor executor(final String name) {
        // Records its name and then runs the command on the same thread, so log entries come in
        // pairs of executor, then listener.
        return command -> {
            log.add(name);
            command.run();
        };
    }

    private EventStream.EventListener<String> listener(final String name) {
        return event -> log.add(name + ":" + event);
    }

    @Test
    public void sendsToListenersInOrderThroughTheirExecutorsAndReplaysToALateOne() {
        EventStream<String> stream = EventStream.create();
        stream.addListener(listener("first"), executor("a"));
        stream.addListener(listener("second"), executor("b"));

        stream.sendEvent("one");
        stream.sendEvent("two");
        // For each event, listeners run in the order they were added.
        assertEquals(Arrays.asList("a", "first:one", "b", "second:one", "a", "first:two", "b", "second:two"), log);

        log.clear();
        // Added after two events, the late listener at once gets only the latest one, through its
        // own executor.
        stream.addListener(listener("late"), executor("c"));
        assertEquals(Arrays.asList("c", "late:two"), log);
        assertEquals(2, stream.getEventsCount());
    }

    @Test
    public void completesTheFirstAndNextEventFuturesAndBindForwards() throws Exception {
        EventStream<String> stream = EventStream.create();
        EventStream<String> bound = EventStream.create();
        EventStream.bind(stream, bound, executor("bind"));
        assertFalse(stream.getFirstEventFuture().isDone());

        stream.sendEvent("one");
        // Taken after the first event, so it must wait for the second.
        java.util.concurrent.Future<String> next = stream.getNextEventFuture();
        assertFalse(next.isDone());
        stream.sendEvent("two");

        assertEquals("one", stream.getFirstEventFuture().get());
        assertTrue(next.isDone());
        assertEquals("two", next.get());
        // The bound stream received both events through the bind executor.
        assertEquals("one", bound.getFirstEventFuture().get());
        assertEquals(2, bound.getEventsCount());
    }
}
