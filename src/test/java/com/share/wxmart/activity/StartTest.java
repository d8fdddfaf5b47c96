package com.share.wxmart.activity;

import android.content.Intent;

import com.share.wxmart.AppTest;
import com.share.wxmart.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void welcomeGoesToGuideOnFirstRunThenMain() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        Intent next = nextStarted(welcome);
        assertEquals(GuidePageActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = start(MainActivity.class);
        click(main, R.id.person_rel);
    }
}
