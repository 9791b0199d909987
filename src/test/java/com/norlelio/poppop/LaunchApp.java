/*
 * Starts Splash under Robolectric, lets its three seconds pass, and then builds the game activity
 * from the intent Splash started. It prints that activity's name, the main menu's item texts and
 * whether each ad view is visible. It asserts nothing and serves as a way to run the app and look
 * at its first screen.
 */
package com.norlelio.poppop;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as Android would (the README's start command) and prints what
 * the main menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void start() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Splash starts the next activity only after time passes on the main looper, so the looper
		// is advanced three seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("Splash opened " + next.getComponent().getShortClassName());

		// The game activity is built with Splash's own intent, as if Android had delivered it.
		PopPopActivity game = Robolectric.buildActivity(PopPopActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The main menu is the child scene over the game scene, and each of its items is a scaling
		// decorator that carries the text.
		MenuScene menu = (MenuScene) game.getEngine().getScene().getChildScene();
		System.out.println("Main menu:");
		for (int i = 0; i < menu.getMenuItemCount(); i++) {
			System.out.println("  " + ((ScaleMenuItemDecorator) menu.getMenuItem(i)).getText());
		}
		System.out.println("Top ad shown: " + (game.findViewById(R.id.adView).getVisibility() == View.VISIBLE));
		System.out.println("Bottom ad shown: " + (game.findViewById(R.id.adView_bottom).getVisibility() == View.VISIBLE));
	}
}
