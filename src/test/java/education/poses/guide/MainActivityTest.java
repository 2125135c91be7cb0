/*
 * Starts the main screen afresh and checks that its tab strip shows exactly the four English
 * titles in pager order.
 */
package education.poses.guide;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsFourTabs() throws Exception {
        assertEquals("Category Favorite Settings News", Screens.titles(Screens.startMain()));
    }
}
