/*
 * Static helpers that build and immediately show the game's dialogs: a score summary, a grid of
 * mission levels, a word list, three instruction prompts and a rating request. The mission dialog
 * reads level completion flags from the given preferences, while each instruction prompt writes
 * its own opt-out flag through the given editor under a separate key. Callers that need to close a
 * dialog later use the returned Dialog; the other helpers return nothing, so those dialogs close
 * only through their own buttons or normal dismissal.
 */
package com.norlelio.poppop.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.norlelio.poppop.ButtonAdapter;
import com.norlelio.poppop.R;
import com.norlelio.poppop.game.driver.IGameEngine;
import com.norlelio.poppop.game.level.IMissionLevelFactory;

public class GameDialog {

	/**
	 * Inflates the score layout and shows it, so the returned dialog is already visible.
	 */
	public static Dialog createScoreDialog(Activity activity, IGameEngine gameEngine, ScoreManager scoreManager) {
		LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	View layout = inflater.inflate(R.layout.score_dialog, activity.findViewById(R.id.layout_root));
    	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    	builder.setView(layout);
    	AlertDialog dialog = builder.create();
    	TextView textView = layout.findViewById(R.id.score_text);
    	// %08d zero-pads to eight digits, so a score of 1234 shows as "Score: 00001234".
    	textView.setText(String.format("Score: %08d", gameEngine.getScore()));
    	Button submitScoreBtn = layout.findViewById(R.id.submit_score_button);
    	submitScoreBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
    	});
    	// Window features must be requested before the dialog's content is installed, which for an
    	// AlertDialog happens when it is first shown.
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	dialog.show();
    	return dialog;
	}
	
	/**
	 * Builds a grid backed by ButtonAdapter, passing one label per level, the per-level completion
	 * flags and the caller's click listener.
	 */
	public static Dialog createMissionDialog(Activity activity, IMissionLevelFactory missionLevelFactory, SharedPreferences settings, View.OnClickListener onClickListener) {
        Dialog dialog = new Dialog(activity);
        // This must precede setContentView, because requesting a window feature after content is
        // added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.mission_dialog);
        String missionPrefix = missionLevelFactory.getName();
        int numLevels = missionLevelFactory.numberOfLevels();
        String[] levels = new String[numLevels];
        boolean[] completed = new boolean[numLevels];
        for(int i = 0; i < numLevels; i++) {
            // Labels are 1-based, so index 0 shows "1".
            levels[i] = String.valueOf(i + 1);
            if(i == 0) {
                // Always enable the first mission level
                completed[i] = true;
            } else {
                // Check if the mission level has been completed
                completed[i] = settings.getBoolean(missionPrefix + (i + 1),
                    false);
            }
        }
        GridView gridView = dialog.findViewById(R.id.gridview);
        gridView.setAdapter(new ButtonAdapter(activity, levels, completed, onClickListener));
        dialog.show();
        return dialog;
    }
	
	/**
	 * Shows the words in a single-line list inside an AlertDialog with a Done button; nothing is
	 * returned, so the dialog closes only through its own controls.
	 */
	public static void createWordListDialog(Activity activity, String[] words) {
		LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	View layout = inflater.inflate(R.layout.word_list_dialog, activity.findViewById(R.id.word_list));
    	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    	builder.setView(layout);
    	AlertDialog dialog = builder.create();
    	ListView listView = layout.findViewById(R.id.word_list);
    	// Android's built-in one-line item layout is used, and each array entry becomes one row,
    	// in array order.
    	listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, words));
    	dialog.setButton("Done", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
           }
       });
    	dialog.show();
	}
	
	/**
	 * The three instruction prompts share one shape: Dismiss only closes, while Never Show Again
	 * stores false under its own key and commits before closing. This one uses "showInstructions".
	 */
	public static void createInstructionsDialog(Activity activity, final Editor preferences) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.instructions)
               .setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       dialog.dismiss();
                   }
               }).setNegativeButton("Never Show Again", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                	   // commit writes synchronously, so the flag is stored before the dialog goes
                	   // away.
                	   preferences.putBoolean("showInstructions", false);
                	   preferences.commit();
                       dialog.dismiss();
                   }
               });
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Same shape as createInstructionsDialog, with the level instructions text and the
	 * "showInstructionsLevel" key.
	 */
	public static void createLevelInstructionsDialog(Activity activity, final Editor preferences) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.instructions_level)
               .setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       dialog.dismiss();
                   }
               }).setNegativeButton("Never Show Again", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       preferences.putBoolean("showInstructionsLevel", false);
                       preferences.commit();
                       dialog.dismiss();
                   }
               });
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Same shape again, keyed by "showInstructionsMode".
	 */
	public static void createModeInstructionsDialog(Activity activity, final Editor preferences) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.instructions_mode)
               .setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       dialog.dismiss();
                   }
               }).setNegativeButton("Never Show Again", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       // putBoolean returns the same editor, so chaining commit here matches the
                       // two-step form above.
                       preferences.putBoolean("showInstructionsMode", false)
                           .commit();
                       dialog.dismiss();
                   }
               });
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Rate opens a view intent for this app's market details page and then closes; No Thanks only
	 * closes.
	 */
	public static void createRatingDialog(final Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.rating_request)
               .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       Intent goToMarket = new Intent(Intent.ACTION_VIEW, 
                    		   Uri.parse("market://details?id=com.norlelio.poppop"));
                       activity.startActivity(goToMarket);
                       dialog.dismiss();
                   }
               }).setNegativeButton("No Thanks", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       dialog.dismiss();
                   }
               });
		AlertDialog alert = builder.create();
		alert.show();
	}
}
