/*
 * Runs the word-bubble game's Android activity on AndEngine. It sizes the camera, loads textures,
 * a font and pop sounds, builds a dictionary and the game engines, and layers menu scenes as child
 * scenes over one main scene. Each frame advances the bubble engine and, while a game is started,
 * the active game engine until it reports game over; it then shows a score or pass/fail scene and
 * posts achievement and score uploads to the UI thread. The flags mPaused and mStarted and the
 * mGameEngine reference are shared by the update handler, the touch handler, menu clicks and the
 * back key. startGame only switches the engine and HUD; the next touch on a scene with no child
 * scene is what resets the engine and starts play.
 */
package com.norlelio.poppop;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;

import com.norlelio.poppop.andengine.CenteredChangeableText;
import com.norlelio.poppop.andengine.TransparentBitmapTextureAtlasSource;
import com.norlelio.poppop.game.GameDialog;
import com.norlelio.poppop.game.ScoreManager;
import com.norlelio.poppop.game.dictionary.IndexDictionary;
import com.norlelio.poppop.game.driver.BubbleEngine;
import com.norlelio.poppop.game.driver.IGameEngine;
import com.norlelio.poppop.game.driver.MissionGameEngine;
import com.norlelio.poppop.game.driver.WordCreatorGameEngine;
import com.norlelio.poppop.game.level.IMissionLevelFactory;
import com.norlelio.poppop.game.level.WordCreatorLevel;
import com.norlelio.poppop.game.level.missionlight.MissionLightFactory;
import com.norlelio.poppop.game.level.missionmedium.MissionMediumFactory;
import com.scoreloop.client.android.core.model.Continuation;
import com.scoreloop.client.android.ui.ChallengesScreenActivity;
import com.scoreloop.client.android.ui.EntryScreenActivity;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.OnCanStartGamePlayObserver;
import com.scoreloop.client.android.ui.OnStartGamePlayRequestObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.FixedStepEngine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.modifier.ColorModifier;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.modifier.LoopModifier;
import org.anddev.andengine.util.modifier.SequenceModifier;

/**
 * Serves as both the scene touch listener and the click listener for every menu scene it builds,
 * so every menu item from every scene is routed through the one switch in onMenuItemClicked.
 */
public abstract class BasePopPopActivity extends LayoutGameActivity implements Scene.IOnSceneTouchListener, MenuScene.IOnMenuItemClickListener {

	// ===========================================================
	// Constants
	// ===========================================================
	private static final int SUBMENU_TIME_SCRUB = 24;
	/**
	 * Menu item IDs that onMenuItemClicked switches on; all fifteen values differ, and a new ID
	 * must not reuse any of them or its click would run another item's case.
	 */
	private static final int SUBMENU_LIGHT_RINSE = 25;
	private static final int SUBMENU_MEDIUM_COAT = 26;

	private static final int MENU_RESTART = 6;
	private static final int MENU_TOGGLE_PAUSE_GAME = 12;
	private static final int MENU_START_GAME = 2;
	private static final int MENU_NEXT_LEVEL = 0;
	private static final int MENU_WORD_LIST = 8;
	private static final int MENU_SUBMIT_SCORE = 7;

	private static final int MENU_OPTIONS = 10;
	private static final int MENU_SCORELOOP = 9;
	private static final int MENU_HIGH_SCORES = 5;
	private static final int MENU_SCOREBOARD = 11;
	private static final int MENU_VERSUS = 4;
	private static final int MENU_MAIN_MENU = 3;

	// ===========================================================
	// Fields
	// ===========================================================
	// VISUALS

	private HeadsUpDisplay mHud;
	/**
	 * Empty HUD that replaces mHud while the pause scene or a score scene is showing, so the
	 * in-game HUD is hidden behind those menus.
	 */
	private HUD mBlankHud;

	private MenuScene mMenuScene;
	private MenuScene mScoreScene;

    /**
     * Shown after a mission the engine reports as passed; the failed variant is
     * mMissionScoreSceneFailed.
     */
    private MenuScene mMissionScoreScene;

	private MenuScene mGameMenuScene;
    private Rectangle mGameMenuBackground;
	private MenuScene mMissionScoreSceneFailed;
    private MenuScene mPauseScene;

    private CenteredChangeableText mScoreSceneScoretext;
    private CenteredChangeableText mMissionScoreSceneScoretext;
	/**
	 * Replaced every time createChallengeScoreScene runs, because a new challenge score scene is
	 * built for each challenge result.
	 */
	private CenteredChangeableText mChallengeScoreSceneScoretext;

	/**
	 * Held in a field so the level button listener created in selectLevel can dismiss the dialog
	 * after a level is picked.
	 */
	private Dialog mMissionDialog;

	// GAME
	private IGameEngine mGameEngine;
	/**
	 * Moves and draws the bubbles for every mode; startGame hands it the active game engine so
	 * bubble selections reach that engine.
	 */
	private BubbleEngine mBubbleEngine;
	private WordCreatorGameEngine mWordCreatorEngine;
	private MissionGameEngine mMissionEngine;
	/**
	 * While true the update handler skips everything, so bubbles and the game clock both stop.
	 */
	private boolean mPaused = false;
	/**
	 * Becomes true on the first touch after startGame and false again at game over or on return to
	 * the main menu; while it is false a touch starts a game instead of selecting a bubble.
	 */
	private boolean mStarted = false;
	/**
	 * Set when a challenge start request arrives; it selects the challenge score scene and the
	 * upload flags at game over, and the posted upload runnable clears it.
	 */
	private boolean mChallenge = false;

	/**
	 * Points at either the light or the medium factory and is passed to the mission engine before
	 * each level starts, including Next Level.
	 */
	private IMissionLevelFactory mMissionLevelFactory;
	private IMissionLevelFactory mMissionMediumFactory;
	private IMissionLevelFactory mMissionLightFactory;

	private IndexDictionary mDictionary;
	private ScoreManager mScoreManager;
	private RenderSurfaceView mRenderSurfaceView;

	// GRAPHICS

	private Camera mCamera;
	/**
	 * Smallest camera size; a display below either dimension gets a camera of exactly 480 by 800.
	 */
	private static final int MIN_CAMERA_WIDTH = 480;
	private static final int MIN_CAMERA_HEIGHT = 800;
	private int mCameraWidth;
	private int mCameraHeight;
    /**
     * Display height divided by 800 on large displays, 1 otherwise; passed to the HUD and bubble
     * engine to scale their layout.
     */
    private float mScaleRatio;

	// ---------------------------------------------------
	// Scene
	// ---------------------------------------------------

	private Scene mScene;
	// Color intensities for the cycling background
	private final static float BG_OTHER_INTENSITY = 0.1f;
	/**
	 * The background colour modifiers move each channel between this value and BG_OTHER_INTENSITY,
	 * giving a dim colour cycle.
	 */
	private final static float BACKGROUND_COLOR_INTENSITY = 0.17f;
	/**
	 * Vertical gap in pixels between a score scene's title text and its score text.
	 */
	private static final int SCORE_HEADER_GAP = 20;

	// ---------------------------------------------------
	// Bubbles
	// ---------------------------------------------------

	private TextureRegion mBubbleTexture[];
	/**
	 * Three slots, one per bubble texture; onLoadResources fills all of them with the same HUD
	 * font.
	 */
	private Font mBubbleFonts[];
	/**
	 * Three pop sounds loaded in onLoadResources; if one load throws, that slot and those after it
	 * stay null.
	 */
	private Sound mPops[];
	private SharedPreferences mPreferences;

	// ---------------------------------------------------
	// Base Text
	// ---------------------------------------------------

	private Font mHudFont;
	private TextureRegion mRightTexture;
	private TextureRegion mWrongTexture;

	// ---------------------------------------------------
	// Animations
	// ---------------------------------------------------

	private LoopEntityModifier mRoundOverModifier = new LoopEntityModifier(
			new SequenceEntityModifier(
					new ScaleModifier(0.75f, 1.0f, 1.1f),
					new ScaleModifier(0.75f, 1.1f, 1.0f)), -1);

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		// DETERMINE CAMERA SIZE RATIO
		Display display = getWindowManager().getDefaultDisplay();
		mCameraWidth = display.getWidth();
		mCameraHeight = display.getHeight();
        // Falls back to the minimum camera if either side is too small, e.g. a 1280x720 display
        // has height 720 < 800, so the camera becomes 480x800 with ratio 1.
        if(mCameraWidth < MIN_CAMERA_WIDTH || mCameraHeight < MIN_CAMERA_HEIGHT) {
            mCameraWidth = MIN_CAMERA_WIDTH;
            mCameraHeight = MIN_CAMERA_HEIGHT;
            mScaleRatio = 1.0f;
        } else {
            // Only height sets the ratio, e.g. a 720x1280 display gives 1280 / 800 = 1.6 while the
            // camera keeps the full 720x1280.
            mScaleRatio = mCameraHeight / (float) MIN_CAMERA_HEIGHT;
        }
		
		// Camera covers the whole chosen size from the origin; the score scenes and menu
		// backgrounds are sized to the same width and height.
		mCamera = new Camera(0, 0, mCameraWidth, mCameraHeight);
        // Fixed-step engine at 30 steps per second in portrait; sound must be enabled here, or the
        // sound manager used by SoundFactory in onLoadResources would not be available.
        return new FixedStepEngine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
                new RatioResolutionPolicy(mCameraWidth, mCameraHeight), mCamera).setNeedsSound(true), 30);
	}

	@Override
	public void onLoadResources() {
		// Gfx
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// One 1024x512 atlas holds the bubble images and the right and wrong icons at hand-placed
		// offsets, so a larger image needs its offsets moved to keep regions apart.
		final BitmapTextureAtlas bitmapAtlas = new BitmapTextureAtlas(1024,
				512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// Places a source covering the whole atlas at the origin before the images, which are then
		// drawn over it at their own offsets.
		BitmapTextureAtlasTextureRegionFactory.createFromSource(bitmapAtlas,
				new TransparentBitmapTextureAtlasSource(1024, 512), 0, 0);

		// Three bubble textures along the top row at x offsets 0, 125 and 250; the index into this
		// array matches the indexes of mBubbleFonts and mPops.
		mBubbleTexture = new TextureRegion[3];
		mBubbleTexture[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				bitmapAtlas, this, "bubble4.png", 0, 0);
		mBubbleTexture[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				bitmapAtlas, this, "bubble3.png", 125, 0);
		mBubbleTexture[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				bitmapAtlas, this, "bubble2.png", 250, 0);
		mWrongTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapAtlas, this, "wrong.png", 0, 200);
		mRightTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapAtlas, this, "right.png", 300, 200);

		// Buildable atlas whose layout is computed by build() below rather than by fixed offsets.
		final BuildableBitmapTextureAtlas fontAtlas = new BuildableBitmapTextureAtlas(512, 512,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.DEFAULT);
		// A 48-pixel, anti-aliased white font loaded from the assets; it is used for the HUD, all
		// menus and the bubble letters.
		mHudFont = FontFactory.createFromAsset(fontAtlas,
				this, "Bevan.ttf", 48, true, Color.WHITE);

		mBubbleFonts = new Font[3];
		mBubbleFonts[0] = mHudFont;
		mBubbleFonts[1] = mHudFont;
		mBubbleFonts[2] = mHudFont;

		// SFX
		try {
			// Each pop sound is loaded through the engine's sound manager; an IOException is only
			// logged, so the game continues with whatever slots were filled.
			mPops = new Sound[3];
			mPops[0] = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "mfx/pop1.ogg");
			mPops[1] = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "mfx/pop2.ogg");
			mPops[2] = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "mfx/pop3.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

		try {
			// Packs the font atlas with a spacing of 4 between sources; it must run before
			// loadTextures, and a packing failure is only printed.
			fontAtlas.build(new BlackPawnTextureBuilder<>(4));
		} catch (final ITextureBuilder.TextureAtlasSourcePackingException e) {
			e.printStackTrace();
		}

		// GFX
		this.mEngine.getTextureManager().loadTextures(bitmapAtlas, fontAtlas);
		// The font is registered after its atlas is queued for loading, so its glyphs have a
		// texture to draw into.
		mEngine.getFontManager().loadFont(mHudFont);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only a game that is running and not already paused is paused; calling togglePause
		// unconditionally would resume a paused game when the activity goes to the background.
		if (mStarted && !mPaused) {
			// Pause a running game when the activity goes to the background
			togglePause();
		}
	}
	
	@Override
	public Scene onLoadScene() {
		mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The registered listener only logs the changed key; the language preference is read only
		// once, in loadLanguage.
		mPreferences.registerOnSharedPreferenceChangeListener(mSharedPreferenceListener);

		mScene = new Scene();

		// SET SCENE BACKGROUND

		mScene.getBackground().addBackgroundModifier(new LoopModifier<>(
				new SequenceModifier<>(
						new ColorModifier(15, BG_OTHER_INTENSITY, BACKGROUND_COLOR_INTENSITY, BG_OTHER_INTENSITY, BG_OTHER_INTENSITY, BACKGROUND_COLOR_INTENSITY, BACKGROUND_COLOR_INTENSITY),
						new ColorModifier(15, BACKGROUND_COLOR_INTENSITY,  BG_OTHER_INTENSITY, BG_OTHER_INTENSITY, BACKGROUND_COLOR_INTENSITY, BACKGROUND_COLOR_INTENSITY, BG_OTHER_INTENSITY),
						new ColorModifier(15, BG_OTHER_INTENSITY, BG_OTHER_INTENSITY, BACKGROUND_COLOR_INTENSITY, BACKGROUND_COLOR_INTENSITY, BG_OTHER_INTENSITY, BACKGROUND_COLOR_INTENSITY),
						new ColorModifier(15, BG_OTHER_INTENSITY, BG_OTHER_INTENSITY, BACKGROUND_COLOR_INTENSITY, BG_OTHER_INTENSITY, BACKGROUND_COLOR_INTENSITY, BACKGROUND_COLOR_INTENSITY)
						)));

		// Bubble Touch
		mScene.setOnSceneTouchListener(this);

		// HUDs
		mHud = new HeadsUpDisplay(mHudFont, mScaleRatio, mCameraWidth, mCameraHeight, mRightTexture, mWrongTexture);
		// Created once and swapped with mHud through mCamera.setHUD by togglePause, game over and
		// startGame.
		mBlankHud = new HUD();		//Empty HUD for pause and scoreboard scenes
		
		// Load Dictionary

		mDictionary = new IndexDictionary();
		// All words are appended before generateAlphabetIndeces runs, so the index is built over
		// the complete word list.
		loadLanguage();
		mDictionary.generateAlphabetIndeces();

		// Both engines share the one HUD and dictionary; the mission engine also gets the
		// preferences.
		mWordCreatorEngine = new WordCreatorGameEngine(mHud, new WordCreatorLevel(), mDictionary);
		mMissionEngine = new MissionGameEngine(mHud, mDictionary, mPreferences);

		// The endless word creator engine is the default, so the bubble engine is constructed
		// against it until startGame hands it another engine.
		mGameEngine = mWordCreatorEngine;
		mBubbleEngine = new BubbleEngine(mScaleRatio, mCameraWidth, mCameraHeight, mScene, mBubbleTexture, 
				mGameEngine, mBubbleFonts, mPops, mPreferences);
		mScoreManager = new ScoreManager(this);

		mMissionLightFactory = new MissionLightFactory();
		mMissionMediumFactory = new MissionMediumFactory();
		// Light missions are the default factory until a menu choice or a challenge request
		// changes it.
		mMissionLevelFactory = mMissionLightFactory;

		// Menu and Pause
		createMenuScene();
		// These scenes are built once here and reused for every game; only the challenge score
		// scene is built anew at each game over.
		createPauseScene();
		createGameMenuScene();
		createScoreScene();
		createMissionScoreScene();
		createMissionScoreSceneFailed();
		
		// Setup scoreloop activities
		
		ScoreloopManagerSingleton.get().setOnCanStartGamePlayObserver(new OnCanStartGamePlayObserver() {
			// Always allows a challenge to start, whatever the current game state.
			@Override
			public boolean onCanStartGamePlay() {
				return true;
			}
		});
		// Mode 0 is the endless game, 1-15 light missions, higher modes medium missions
		ScoreloopManagerSingleton.get().setOnStartGamePlayRequestObserver(new OnStartGamePlayRequestObserver() {
			@Override
			public void onStartGamePlayRequest(Integer mode) {
				mChallenge = true;
				// Worked examples for the mapping: mode 7 sets light level 7, mode 16 sets medium
				// level 1 (16 - 15), mode 20 sets medium level 5. Each branch only calls
				// startGame, so play begins on the next touch.
				if(mode == 0) {
					startGame(mWordCreatorEngine);
				} else if(mode > 0 && mode < 16) {
					mMissionLevelFactory = mMissionLightFactory;
					mMissionEngine.setMissionLevelFactory(mMissionLevelFactory);
					mMissionEngine.setLevel(mode);
					startGame(mMissionEngine);
				} else {
					mMissionLevelFactory = mMissionMediumFactory;
					mMissionEngine.setMissionLevelFactory(mMissionLevelFactory);
					mMissionEngine.setLevel(mode - 15);
					startGame(mMissionEngine);
				}
			}
		});
		
		System.gc();

		return mScene;
	}

	/**
	 * Gives the same answer as the observer registered in onLoadScene: true in every case.
	 */
	public boolean onCanStartGamePlay() {
		return true;
	}

	/**
	 * Reads the language preference, default "English"; English appends two raw word files, German
	 * one, and any other value appends nothing, so the dictionary stays empty.
	 */
	private void loadLanguage() {
		// Read Static Word List
		String language = mPreferences.getString("language", "English");
		if(language.equals("English")) {
			InputStream words_in_0 = getResources().openRawResource(R.raw.words_to_7_0);
			InputStream words_in_1 = getResources().openRawResource(R.raw.words_to_7_1);
			mDictionary.appendWords(words_in_0);
			mDictionary.appendWords(words_in_1);

			// Release word file
			try {
				// Each stream is closed in its own try block, so a failure closing the first still
				// lets the second be closed.
				words_in_0.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
			try {
				words_in_1.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		} else if(language.equals("German")) {
			InputStream words_in = getResources().openRawResource(R.raw.words_german);
			mDictionary.appendWords(words_in);

			// Release word file
			try {
				words_in.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onLoadComplete() {
		// Kept so runnables can be posted from the update thread to the UI thread for dialogs,
		// achievements and score uploads.
		mRenderSurfaceView = this.findViewById(R.id.xmllayoutexample_rendersurfaceview);
		// The main menu starts as the child scene; onSceneTouchEvent ignores touches while any
		// child scene is set, so no game starts until a menu choice clears it.
		mScene.setChildScene(mMenuScene);

		// Update loop
		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Pausing stops bubble movement as well as the game engine, since both updates sit
				// inside this check.
				if (!mPaused) {

					// Bubbles keep moving even when no game is started, so they drift behind the
					// menus.
					mBubbleEngine.update(pSecondsElapsed);
					
					if (mStarted) {
						
						mGameEngine.update(pSecondsElapsed);

						// At game over the camera gets the blank HUD, the matching score scene is
						// set as child scene, scores are posted for upload, and mStarted is
						// cleared.
						if (mGameEngine.isGameOver()) {
							// Game Over
							mCamera.setHUD(mBlankHud);
							if(mChallenge) {
								// A challenge shows a freshly built scene; the score is
								// zero-padded to eight digits, e.g. 1234 becomes "Score:
								// 00001234".
								mScene.setChildScene(createChallengeScoreScene(String.format("Score: %08d", mGameEngine.getScore())));
							} else {
								// Endless mode reuses mScoreScene and only updates its score text.
								if(mGameEngine instanceof WordCreatorGameEngine) {
						            mScoreSceneScoretext.setText(String.format("Score: %08d", mGameEngine.getScore()));
									mScene.setChildScene(mScoreScene);
								} else if(mGameEngine instanceof MissionGameEngine) {
									final MissionGameEngine missionGameEngine = (MissionGameEngine) mGameEngine;
									// Passed missions show the score and award mission
									// achievements on the UI thread; failed ones show the failed
									// scene with no score text.
									if(missionGameEngine.isPassed()) {

										mMissionScoreSceneScoretext.setText(String.format("Score: %08d", mGameEngine.getScore()));
										
										mScene.setChildScene(mMissionScoreScene);
										
										mRenderSurfaceView.post(new Runnable() {
											@Override
											public void run() {
												missionGameEngine.awardAchievements(mScoreManager);
											}
										});
									} else {
										mScene.setChildScene(mMissionScoreSceneFailed);
									}
								}
							}

							// This runnable reads mGameEngine and mChallenge when it runs on the
							// UI thread, not at the moment of game over; it clears mChallenge only
							// after choosing the upload flags.
							mRenderSurfaceView.post(new Runnable() {
								@Override
								public void run() {
									// Record Score
									awardAchievements();

									if(mChallenge) {
										// A challenge upload passes false for the third argument
										// and a normal game passes true; both pass the engine's
										// mode.
										mScoreManager.uploadScore(mGameEngine.getScore(), mChallenge, false, mGameEngine.getMode());
									} else {
										mScoreManager.uploadScore(mGameEngine.getScore(), mChallenge, true, mGameEngine.getMode());
									}
									
									mChallenge = false; 
									
								}
							});

							// With mStarted false and a score scene set as child scene, touches
							// are ignored until a menu item clears the scene.
							mStarted = false;
							mHud.setupLevel();
						}

					}
				}
			}

			@Override
			public void reset() {
			}
		});

		// Counts activity launches up to 3: the launches read 0, 1 and 2 and write 1, 2 and 3; the
		// launch that reads 2 also shows the rating dialog, and later launches read 3 and change
		// nothing.
		int numPlays = mPreferences.getInt("NumberPlays", 0);
		if(numPlays <= 2) {
			mPreferences.edit().putInt("NumberPlays", numPlays + 1).commit();
		}
		if(numPlays == 2) {
			GameDialog.createRatingDialog(this);
		}
	}

	/**
	 * Thresholds are checked independently, so every threshold reached is awarded each game, e.g.
	 * a score of 60000 awards the 10000, 30000 and 50000 achievements.
	 */
	private void awardAchievements() {
		long score = mGameEngine.getScore();
		if(score >= 10000) {
			mScoreManager.AwardAchievement("com.norlelio.poppop.highscore10000");
		}
		if(score >= 30000) {
			mScoreManager.AwardAchievement("com.norlelio.poppop.highscore30000");
		}
		if(score >= 50000) {
			mScoreManager.AwardAchievement("com.norlelio.poppop.highscore50000");
		}
		if(score >= 100000) {
			mScoreManager.AwardAchievement("com.norlelio.poppop.highscore100000");
		}
		if(score >= 200000) {
			mScoreManager.AwardAchievement("com.norlelio.poppop.highscore200000");
		}
		if(score >= 300000) {
			mScoreManager.AwardAchievement("com.norlelio.poppop.highscore300000");
		}
		// Word achievements count the entries of getWords, e.g. 32 words awards words15 and
		// words30 but not words45.
		int words = mGameEngine.getWords().length;
		if(words >= 15) {
			mScoreManager.AwardAchievement("com.norlelio.poppop.words15");
		}
		if(words >= 30) {
			mScoreManager.AwardAchievement("com.norlelio.poppop.words30");
		}
		if(words >= 45) {
			mScoreManager.AwardAchievement("com.norlelio.poppop.words45");
		}
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {

		// The touch is handled on the update thread, so it runs in order with onUpdate and does
		// not change mStarted or the engines while a frame is being updated.
		runOnUpdateThread(new Runnable() {
			public void run() {
				// Any child scene (main menu, pause or a score scene) blocks bubble input and game
				// start.
				if (mScene.getChildScene() == null) {
					if (mStarted) {
						mBubbleEngine.selectBubble(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
					} else {
						// Start New Game
						mStarted = true;
						// The engine is reset here, before the next update, so a restart or level
						// change begins from a fresh state on this touch.
						mPaused = false;
						mGameEngine.reset();
						// In case instructions are bypassed
						if(mGameEngine instanceof WordCreatorGameEngine) {
							// The instructions dialog for the chosen mode is posted to the UI
							// thread, because this code runs on the update thread; the editor is
							// passed so the dialog can change the preference.
							if(mPreferences.getBoolean("showInstructions", true)) {
								mRenderSurfaceView.post(new Runnable() {
									@Override
									public void run() {
										GameDialog.createInstructionsDialog(BasePopPopActivity.this, mPreferences.edit());
									}
								});
							}
						} else {
							if(mPreferences.getBoolean("showInstructionsLevel", true)) {
								mRenderSurfaceView.post(new Runnable() {
									@Override
									public void run() {
										GameDialog.createLevelInstructionsDialog(BasePopPopActivity.this, mPreferences.edit());
									}
								});
							}
						}
					}
				}
			}
		});

		// Always returns false, whether the touch was handled or ignored.
		return false;
	}

	// ---------------------------------------------------
	// Scene Creation
	// ---------------------------------------------------
	
	private MenuScene createChallengeScoreScene(String score) {

		// Built anew for each challenge result because the score string is passed in at creation;
		// it replaces the previous mChallengeScoreSceneScoretext.
		MenuScene challengeScoreScene = new MenuScene(mCamera);

		final Rectangle menuBackground = new Rectangle(0, 0, mCameraWidth,
				mCameraHeight);
		menuBackground.setAlpha(0.7f);
		menuBackground.setColor(0f, 0f, 0f);
		challengeScoreScene.attachChild(menuBackground);
		
		// Score Text
		mChallengeScoreSceneScoretext = new CenteredChangeableText(mCameraWidth / 2, mHudFont.getLineHeight() + SCORE_HEADER_GAP, 
				mHudFont, score, 16, 0);
		challengeScoreScene.attachChild(mChallengeScoreSceneScoretext);

		// Round Over Text
		CenteredChangeableText passText = new CenteredChangeableText(mCameraWidth / 2, mHudFont.getLineHeight() / 2, 
				mHudFont, getString(R.string.challenge), 16, 0);
		// The same mRoundOverModifier instance is registered on the title text of the challenge,
		// passed and failed scenes.
		passText.registerEntityModifier(mRoundOverModifier);
		challengeScoreScene.attachChild(passText);

		// All Buttons
		challengeScoreScene.addMenuItem(createTextMenuItem(MENU_VERSUS, mHudFont, "Versus"));
		challengeScoreScene.addMenuItem(createTextMenuItem(MENU_WORD_LIST, mHudFont, "Words Scored"));
		challengeScoreScene.addMenuItem(createTextMenuItem(MENU_MAIN_MENU, mHudFont, "Main Menu"));

		// buildAnimations lays out the menu items added above; items added after it would not be
		// placed.
		challengeScoreScene.buildAnimations();
		challengeScoreScene.setBackgroundEnabled(false);

		challengeScoreScene.setOnMenuItemClickListener(this);

		return challengeScoreScene;
	}
	
	protected void createMissionScoreSceneFailed() {
		mMissionScoreSceneFailed = new MenuScene(mCamera);

		final Rectangle menuBackground = new Rectangle(0, 0, mCameraWidth,
				mCameraHeight);
		menuBackground.setAlpha(0.7f);
		menuBackground.setColor(0f, 0f, 0f);
		mMissionScoreSceneFailed.attachChild(menuBackground);

		// Round Over Text
		CenteredChangeableText failedText = new CenteredChangeableText(mCameraWidth / 2, mHudFont.getLineHeight() / 2, 
				mHudFont, getString(R.string.failed), 16, 0);
		failedText.registerEntityModifier(mRoundOverModifier);
		// Red title text for a failed mission; there is no score text on this scene.
		failedText.setColor(0.8f, 0f, 0f);
		mMissionScoreSceneFailed.attachChild(failedText);

		// All Buttons
		mMissionScoreSceneFailed.addMenuItem(createTextMenuItem(MENU_RESTART, mHudFont, "Restart"));
		mMissionScoreSceneFailed.addMenuItem(createTextMenuItem(MENU_MAIN_MENU, mHudFont, "Main Menu"));

		mMissionScoreSceneFailed.buildAnimations();
		mMissionScoreSceneFailed.setBackgroundEnabled(false);

		mMissionScoreSceneFailed.setOnMenuItemClickListener(this);
	}

	protected void createMissionScoreScene() {

		mMissionScoreScene = new MenuScene(mCamera);

		final Rectangle menuBackground = new Rectangle(0, 0, mCameraWidth,
				mCameraHeight);
		menuBackground.setAlpha(0.7f);
		menuBackground.setColor(0f, 0f, 0f);
		mMissionScoreScene.attachChild(menuBackground);

		// Score Text
		mMissionScoreSceneScoretext = new CenteredChangeableText(mCameraWidth / 2, mHudFont.getLineHeight() + SCORE_HEADER_GAP, 
				mHudFont, "", 16, 0);
		// The score sits at line height plus SCORE_HEADER_GAP, below the title placed at half a
		// line height; its text is set at game over.
		mMissionScoreScene.attachChild(mMissionScoreSceneScoretext);
		
		// Round Over Text
		CenteredChangeableText passText = new CenteredChangeableText(mCameraWidth / 2, mHudFont.getLineHeight() / 2, 
				mHudFont, getString(R.string.passed), 16, 0);
		passText.registerEntityModifier(mRoundOverModifier);
		// Green title text marks a passed mission.
		passText.setColor(0f, 0.8f, 0f);
		mMissionScoreScene.attachChild(passText);

		// All Buttons
		mMissionScoreScene.addMenuItem(createTextMenuItem(MENU_NEXT_LEVEL, mHudFont, "Next Level"));
		mMissionScoreScene.addMenuItem(createTextMenuItem(MENU_SUBMIT_SCORE, mHudFont, "Submit Score"));
		mMissionScoreScene.addMenuItem(createTextMenuItem(MENU_SCOREBOARD, mHudFont, "Scoreboard"));
		mMissionScoreScene.addMenuItem(createTextMenuItem(MENU_WORD_LIST, mHudFont, "Words Scored"));
		mMissionScoreScene.addMenuItem(createTextMenuItem(MENU_RESTART, mHudFont, "Replay Level"));
		mMissionScoreScene.addMenuItem(createTextMenuItem(MENU_MAIN_MENU, mHudFont, "Main Menu"));

		mMissionScoreScene.buildAnimations();
		mMissionScoreScene.setBackgroundEnabled(false);

		mMissionScoreScene.setOnMenuItemClickListener(this);
	}

	protected void createScoreScene() {

		mScoreScene = new MenuScene(mCamera);

		final Rectangle menuBackground = new Rectangle(0, 0, mCameraWidth,
				mCameraHeight);
		menuBackground.setAlpha(0.7f);
		menuBackground.setColor(0f, 0f, 0f);
		mScoreScene.attachChild(menuBackground);

		// The endless score scene has no title, so its score sits one line height from the top;
		// the text is filled in at game over.
		mScoreSceneScoretext = new CenteredChangeableText(mCameraWidth / 2, mHudFont.getLineHeight(),
				mHudFont, "", 16, 0);
		mScoreScene.attachChild(mScoreSceneScoretext);

		// All Buttons
		mScoreScene.addMenuItem(createTextMenuItem(MENU_SUBMIT_SCORE, mHudFont, "Submit Score"));
		mScoreScene.addMenuItem(createTextMenuItem(MENU_SCOREBOARD, mHudFont, "Scoreboard"));
		mScoreScene.addMenuItem(createTextMenuItem(MENU_WORD_LIST, mHudFont, "Words Scored"));
		mScoreScene.addMenuItem(createTextMenuItem(MENU_RESTART, mHudFont, "Restart"));
		mScoreScene.addMenuItem(createTextMenuItem(MENU_MAIN_MENU, mHudFont, "Main Menu"));

		mScoreScene.buildAnimations();
		mScoreScene.setBackgroundEnabled(false);

		mScoreScene.setOnMenuItemClickListener(this);
	}

	protected void createMenuScene() {

		mMenuScene = new MenuScene(mCamera);

		final Rectangle menuBackground = new Rectangle(0, 0, mCameraWidth,
				mCameraHeight);
		menuBackground.setAlpha(0.7f);
		menuBackground.setColor(0f, 0f, 0f);
		mMenuScene.attachChild(menuBackground);

		// All Buttons
		mMenuScene.addMenuItem(createTextMenuItem(MENU_START_GAME, mHudFont, "Start Game"));
		mMenuScene.addMenuItem(createTextMenuItem(MENU_HIGH_SCORES, mHudFont, "Local Scores"));
		mMenuScene.addMenuItem(createTextMenuItem(MENU_SCORELOOP, mHudFont, "Global Scores"));
		mMenuScene.addMenuItem(createTextMenuItem(MENU_OPTIONS, mHudFont, "Options"));

		// buildAnimations lays out the items; mainMenu calls it again before the scene is shown.
		mMenuScene.buildAnimations();
		mMenuScene.setBackgroundEnabled(false);

		mMenuScene.setOnMenuItemClickListener(this);
	}

	protected void createPauseScene() {

		mPauseScene = new MenuScene(mCamera);

		final Rectangle menuBackground = new Rectangle(0, 0, mCameraWidth,
				mCameraHeight);
		menuBackground.setAlpha(0.7f);
		menuBackground.setColor(0f, 0f, 0f);
		mPauseScene.attachChild(menuBackground);
		

		// All Buttons
		mPauseScene.addMenuItem(createTextMenuItem(MENU_TOGGLE_PAUSE_GAME, mHudFont, "Resume"));
		// The "Quit" item reuses MENU_MAIN_MENU, so it ends the game and returns to the main menu.
		mPauseScene.addMenuItem(createTextMenuItem(MENU_MAIN_MENU, mHudFont, "Quit"));

		mPauseScene.buildAnimations();
		mPauseScene.setBackgroundEnabled(false);

		mPauseScene.setOnMenuItemClickListener(this);
	}

	protected void createGameMenuScene() {
		mGameMenuScene = new MenuScene(mCamera);

		// Kept in a field so MENU_START_GAME can reset its colour and alpha before showing the
		// game menu again.
		mGameMenuBackground = new Rectangle(0, 0, mCameraWidth, mCameraHeight);
		mGameMenuBackground.setColor(0f, 0f, 0f);
		mGameMenuBackground.setAlpha(0.7f);
		mGameMenuScene.attachChild(mGameMenuBackground);

		// All Buttons
		mGameMenuScene.addMenuItem(createTextMenuItem(SUBMENU_LIGHT_RINSE, mHudFont, "Light Rinse"));
		mGameMenuScene.addMenuItem(createTextMenuItem(SUBMENU_MEDIUM_COAT, mHudFont, "Medium Coat"));
		mGameMenuScene.addMenuItem(createTextMenuItem(SUBMENU_TIME_SCRUB, mHudFont, "Endless Scrub"));
		mGameMenuScene.addMenuItem(createTextMenuItem(MENU_VERSUS, mHudFont, "Versus"));
		mGameMenuScene.addMenuItem(createTextMenuItem(MENU_MAIN_MENU, mHudFont, "Main Menu"));

		mGameMenuScene.buildAnimations();
		mGameMenuScene.setBackgroundEnabled(false);

		mGameMenuScene.setOnMenuItemClickListener(this);
	}

	private ScaleMenuItemDecorator createTextMenuItem(final int pID,
			final Font pFont, final String pText) {
		// Each item grows to 1.25 times its size while selected and returns to normal size
		// otherwise.
		final ScaleMenuItemDecorator scaleMenuItem = new ScaleMenuItemDecorator(
				new TextMenuItem(pID, pFont, pText), 1.25f, 1f);

		// Standard alpha blending so the text's transparent edges blend over the dimmed
		// background.
		scaleMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		return scaleMenuItem;
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		// Each known ID returns true after handling; an unknown ID returns false.
		switch(pMenuItem.getID()) {
		case MENU_NEXT_LEVEL:
			// The current factory is applied again before advancing; when nextMissionLevel returns
			// false the main menu is shown instead.
			mMissionEngine.setMissionLevelFactory(mMissionLevelFactory);
			if(!mMissionEngine.nextMissionLevel()) {
				mainMenu();
			} else {
				startGame(mMissionEngine);
			}
			return true;
		case MENU_START_GAME:
			mGameMenuScene.buildAnimations();
			mGameMenuBackground.setColor(0f, 0f, 0f);
			mGameMenuBackground.setAlpha(0.7f);
			// The mode menu is a modal child of the main menu, so mScene's child stays mMenuScene;
			// the back key then still finishes the activity.
			mMenuScene.setChildScene(mGameMenuScene, true, true, true);
			if(mPreferences.getBoolean("showInstructionsMode", true)) {
				GameDialog.createModeInstructionsDialog(this, mPreferences.edit());
			}
			return true;
		case SUBMENU_TIME_SCRUB:
			startGame(mWordCreatorEngine);
			return true;
		// Light and medium only choose the factory here; the level is picked in the dialog opened
		// by selectLevel.
		case SUBMENU_LIGHT_RINSE: 
			mMissionLevelFactory = mMissionLightFactory; 
			selectLevel();
			return true;
		case SUBMENU_MEDIUM_COAT:
			mMissionLevelFactory = mMissionMediumFactory;
			selectLevel();
			return true;
		case MENU_MAIN_MENU:
			mainMenu();
			return true;
		case MENU_OPTIONS:
			startActivity(new Intent(this, PreferencesActivity.class));
			return true;
		case MENU_SCORELOOP:
			scoreloopActivity(new Intent(this, EntryScreenActivity.class));
			return true;
		// Local and global scores both go through scoreloopActivity, so they open only after the
		// terms of service are accepted.
		case MENU_HIGH_SCORES:
		{
			Intent i = new Intent(this, LeaderboardsScreenActivity.class);
			i.putExtra("leaderboard", 3);
			scoreloopActivity(i);
		}
			return true;
		case MENU_SCOREBOARD:
		{
			// The scoreboard opens for the mode of the engine that just ended.
			Intent i = new Intent(this, LeaderboardsScreenActivity.class);
			i.putExtra("mode", mGameEngine.getMode());
			i.putExtra("leaderboard", 0);
			scoreloopActivity(i);
		}
			return true;
		case MENU_VERSUS:
			scoreloopActivity(new Intent(this, ChallengesScreenActivity.class));
			return true;
		case MENU_SUBMIT_SCORE:
			// Upload score
			mScoreManager.uploadScore(mGameEngine.getScore(), false, false, mGameEngine.getMode());
			return true;
		case MENU_RESTART:
			// Restarts whichever engine just ended; the reset happens on the next touch, after
			// startGame clears the child scene.
			startGame(mGameEngine);
			return true;
		case MENU_WORD_LIST:
			//Create list of words
			GameDialog.createWordListDialog(this, mGameEngine.getWords());
			return true;
		case MENU_TOGGLE_PAUSE_GAME:
			togglePause();
			return true;
		default:
			return false;
		}
		
	}
	
	private void scoreloopActivity(final Intent intent) {
		// The intent starts only if the callback's value is true; a null or false value, e.g. when
		// the terms are declined, does nothing.
		ScoreloopManagerSingleton.get().askUserToAcceptTermsOfService(this, new Continuation<Boolean>() {

			@Override
			public void withValue(Boolean value, Exception error) {
				if (value != null) {
					if(value) {
						startActivity(intent);
					}
				}
			}
		});
	}

	// ---------------------------------------------------
	// END Scene Creation
	// ---------------------------------------------------

	protected void mainMenu() {
		// Resets the HUD and both flags, then clears the main scene's child and the menu's own
		// child (the game mode menu) before showing the main menu again.
		mHud.setupLevel();
		mPaused = false;
		mStarted = false;
		mScene.clearChildScene();
		mMenuScene.clearChildScene();
		mMenuScene.buildAnimations();
		mScene.setChildScene(mMenuScene);
	}

	protected void pauseMenu() {
		// The current child scene is cleared first, so the pause menu replaces a score or menu
		// scene instead of stacking on it.
		mScene.clearChildScene();
		mPauseScene.clearChildScene();
		mPauseScene.buildAnimations();
		mScene.setChildScene(mPauseScene);
	}

	private void selectLevel() {
		// The clicked button's tag must hold the level number as a String; the factory is applied
		// again before the level is set and the game starts.
		mMissionDialog = GameDialog.createMissionDialog(this, mMissionLevelFactory, mPreferences, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMissionEngine.setMissionLevelFactory(mMissionLevelFactory);
				mMissionEngine.setLevel(Integer.parseInt((String) v.getTag()));
				mMissionDialog.dismiss();
				startGame(mMissionEngine);
			}
		});
	}

	/**
	 * Only switches the engine and HUD and clears the child scene; mStarted stays false until the
	 * next touch resets the engine and starts play.
	 */
	protected void startGame(IGameEngine gameEngine) {
		mScene.clearChildScene();
		mCamera.setHUD(mHud);
		mBubbleEngine.setGameEngine(gameEngine);
		mGameEngine = gameEngine;
	}

	@Override
	protected int getLayoutID() {
		// The layout must contain the render surface view whose ID getRenderSurfaceViewID returns.
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}


	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// Only the first key-down counts, so a held back key does not toggle pause again and
		// again.
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getRepeatCount() == 0) {
			// Back leaves the app only at the main menu (or the mode menu stacked on it); on any
			// other scene, score scenes included, it goes through togglePause.
			if(mScene.getChildScene() == mMenuScene) {
				finish();
			} else {
				togglePause();
			}
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}

	/**
	 * Pausing swaps in the blank HUD and shows the pause scene; resuming restores mHud and removes
	 * whatever child scene is showing.
	 */
	private void togglePause() {
		if(!mPaused) {
			mCamera.setHUD(mBlankHud);
			mPaused = true;
			pauseMenu();
		} else {
			mCamera.setHUD(mHud);
            mScene.clearChildScene();
            mPaused = false;
		}
	}

	/**
	 * Kept in a field because SharedPreferences holds registered listeners only weakly; it only
	 * logs the changed key.
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener mSharedPreferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			Debug.v(key);
		}
	};
}
