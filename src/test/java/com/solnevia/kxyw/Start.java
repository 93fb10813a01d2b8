/*
 * Renders one screen to target/screen.png while the server runs. It launches GameMainActivity when
 * the system property game is true, otherwise LoadingActivity, then lets six seconds of looper
 * time pass. It prints the launched activity's name and draws its decor view into an ARGB bitmap.
 */
package com.solnevia.kxyw;

import android.app.Activity;
import android.graphics.*;
import android.view.View;

import com.solnevia.kxyw.game.View.Activity.GameMainActivity;
import com.solnevia.kxyw.ui.LoadingActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Robolectric really draw pixels into the bitmap.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {
	@Test
	public void start() throws Exception {
		Class<? extends Activity> first = Boolean.getBoolean("game") ? GameMainActivity.class : LoadingActivity.class;
		Activity front = launch(first);
		idle(6000);
		System.out.println("In front: " + front.getClass().getSimpleName());
		View screen = front.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
	}
}
