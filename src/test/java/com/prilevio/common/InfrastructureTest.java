/*
 * Checks two shared helpers under Robolectric. A RequestManager must unsubscribe every
 * Subscription added to it when released. The ActivityStack singleton must finish an activity on
 * pop, whether or not that activity was pushed first.
 */
package com.prilevio.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.Subscription;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class InfrastructureTest {

    @Test
    public void requestManagerReleasesWhatWasAdded() {
        RequestManager manager = new RequestManager();
        Subscription running = PublishSubject.create().subscribe();
        manager.add(running);

        manager.release();

        assertTrue(running.isUnsubscribed());
    }

    @Test
    public void activityStackPopsPushedActivitiesAndToleratesAPopBeforeAnyPush() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        // No push has happened for this activity, so this checks that pop still finishes it
        // instead of failing on an empty or unmatched stack.
        ActivityStack.getInstance().popActivity(first);
        assertTrue(first.isFinishing());

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().push(second);
        assertFalse(second.isFinishing());
        ActivityStack.getInstance().popActivity(second);
        assertTrue(second.isFinishing());
    }
}
