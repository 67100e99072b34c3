/*
 * Builds the list screen and checks that each of its 22 rows shows the matching test_array title
 * and the test icon. Up must finish the screen with the slide-out-right exit animation.
 */
package english.practice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevan.englishgrammar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The practice list. Question counts, taps and best scores are checked in AllPracticesTest. */
@RunWith(RobolectricTestRunner.class)
public class MainTestListTest {

	@Test
	public void rowsShowTitleAndIconAndUpCloses() {
		MainTest main = Robolectric.buildActivity(MainTest.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.lvPractice);
		ListAdapter rows = list.getAdapter();
		String[] titles = main.getResources().getStringArray(R.array.test_array);
		// 22 is also the length of Practices.ROWS, so adding a practice means changing both.
		assertEquals(22, rows.getCount());
		assertEquals(22, titles.length);
		for (int row = 0; row < rows.getCount(); row++) {
			View view = rows.getView(row, null, list);
			assertEquals(titles[row], ((TextView) view.findViewById(R.id.tvTest)).getText().toString());
			ImageView icon = (ImageView) view.findViewById(R.id.imgTest);
			// getCreatedFromResId is Robolectric's record of the resource id the drawable was
			// loaded from.
			assertEquals(R.drawable.test, shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		// Up goes through Back.
		assertTrue(main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(main.isFinishing());
		assertEquals(R.anim.anim_slide_out_right, shadowOf(main).getPendingTransitionExitAnimationResourceId());
	}
}
