/*
 * Checks under Robolectric that the manifest's application class is the running one, that its
 * static accessor returns that same instance, and that a fresh start has nobody logged in.
 */
package am.aztre.ensitech.recaudacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void manifestApplicationStartsWithNobodyLoggedIn() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SonoraApplication);
        assertEquals(SonoraApplication.getApplication(), RuntimeEnvironment.getApplication());
        // An empty API key marks the guest state: the current user object is returned, not null.
        assertEquals("", CurrentUserHelper.getCurrentUser().getApiKey());
    }
}
