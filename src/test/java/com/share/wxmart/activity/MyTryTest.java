/*
 * Tests the "my trials" screen: a page that fails to load is requested again, and each trial
 * appears only under the tab matching its status on `server`. row waits until exactly one item is
 * laid out and sums it up as "name|state|logistics visible", and waitEmpty waits for the empty
 * view with no items. Statuses "3", "5" and "4" show as under review, successful and failed. Only
 * the successful one shows its logistics line.
 */
package com.share.wxmart.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.share.wxmart.AppTest;
import com.share.wxmart.R;

import org.junit.Test;

import static com.share.wxmart.fragment.HomeTest.failedPageIsAskedForAgain;
import static org.junit.Assert.assertEquals;

public class MyTryTest extends AppTest {

    /** Waits until the list shows one trial, and answers its "name|state|logistics visibility". */
    private static String row(MyTryActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recy_mytry);
        // Waits for the adapter count, the laid-out child and the hidden empty view together, so
        // child 0 is never read before it is bound.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1
                && activity.findViewById(R.id.rel_empty_view).getVisibility() == View.GONE);
        View item = list.getChildAt(0);
        return ((TextView) item.findViewById(R.id.tv_mytry_name)).getText() + "|"
                + ((TextView) item.findViewById(R.id.tv_mytry_state)).getText() + "|"
                + (item.findViewById(R.id.tv_mytry_logister).getVisibility() == View.VISIBLE);
    }

    private static void waitEmpty(MyTryActivity activity) {
        waitFor(() -> activity.findViewById(R.id.rel_empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recy_mytry)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        String phone = loggedIn();
        // Eleven trials, ids 301 to 311. The first page holds 10, and the helper needs the
        // eleventh to come from a second request.
        for (int id = 301; id <= 311; id++) {
            server.setTrialStatus(phone, String.valueOf(id), "3");
        }
        MyTryActivity mine = start(MyTryActivity.class);
        RecyclerView list = mine.findViewById(R.id.recy_mytry);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        failedPageIsAskedForAgain(mine.findViewById(R.id.refreshLayout), list, "app/user/trials", 11);
    }

    @Test
    public void trialsAreListedUnderTheTabOfTheirStatus() throws Exception {
        String phone = loggedIn();
        server.setTrialStatus(phone, "301", "3");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.person_rel);
        click(main, R.id.line_my_try);
        MyTryActivity mine = start(nextStarted(main), MyTryActivity.class);
        assertEquals("玻尿酸原液 30ml|审核中|false", row(mine));
        // A status "3" trial does not appear under the success tab.
        click(mine, R.id.tv_check_success);
        waitEmpty(mine);

        server.setTrialStatus(phone, "301", "5");
        // Changing the status on the server then tapping the tab reloads the list with the trial
        // under its new status.
        click(mine, R.id.tv_check_success);
        assertEquals("玻尿酸原液 30ml|申请成功|true", row(mine));
        click(mine, R.id.tv_check_loading);
        waitEmpty(mine);

        server.setTrialStatus(phone, "301", "4");
        click(mine, R.id.tv_check_fail);
        assertEquals("玻尿酸原液 30ml|申请失败|false", row(mine));
    }
}
