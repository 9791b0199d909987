package com.norlelio.poppop.game.driver;

import android.content.SharedPreferences;

import com.norlelio.poppop.entity.Bubble;
import com.norlelio.poppop.util.ArrayUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BubbleEngine {

	/**
	 * Every bubble is created once up front and recycled through the pool, so none are allocated
	 * during play.
	 */
	private final static int BUBBLE_POOL_SIZE = 155;
	/**
	 * Kept five below the pool size so that spawnBubble can still poll a pooled bubble when the
	 * visible list is full.
	 */
	private final static int MAX_BUBBLES = BUBBLE_POOL_SIZE - 5;
	/**
	 * Spawn points are kept this many pixels inside each screen edge.
	 */
	private final static int SCREEN_BORDER_SIZE = 120;

	List<Bubble> mBubbles = new ArrayList<Bubble>(MAX_BUBBLES);
	private SharedPreferences mPreferences;
	private float mGrowth;
	private float mGrowthSpeed = 2.5f;
	private Rectangle mScreenRect;

	private Scene mScene;
	private int mPopsLength;

	private Queue<Bubble> mBubblePool = new LinkedList<Bubble>();

	private Bubble mCurrentBubble;
	private float mBubbleUpdateCount = 0f;
	private TextureRegion[] mBubbleTexture;
	private Font[] mFonts;
	private Sound[] mPops;
	private IGameEngine mGameEngine;

	private int minScreenX = SCREEN_BORDER_SIZE;
	private int minScreenY = SCREEN_BORDER_SIZE;
	private int maxScreenX;
	private int maxScreenY;
	private int deltaScreenX;
	private int deltaScreenY;

	List<Bubble> pushingBubbles = new ArrayList<Bubble>();

	public BubbleEngine(float scalePerGrowth, final int screenWidth, final int screenHeight, final Scene scene, final TextureRegion[] bubbleTexture, final IGameEngine gameEngine, final Font[] fonts, final Sound[] pops, SharedPreferences preferences) {
		maxScreenX = screenWidth - SCREEN_BORDER_SIZE;
		maxScreenY = screenHeight - SCREEN_BORDER_SIZE;
		// The spawn range width, used as the nextInt bound, so the screen must be wider than twice
		// the border or nextInt throws.
		deltaScreenX = maxScreenX - minScreenX;
		deltaScreenY = maxScreenY - minScreenY;
		
		mPreferences = preferences;
		
		mScreenRect = new Rectangle(0, 0, screenWidth, screenHeight);

		mBubbleTexture = bubbleTexture;

		mScene = scene;
		mGameEngine = gameEngine;

		mFonts = fonts;
		mPops = pops;
		mPopsLength = mPops.length;

		generateBubbles(scalePerGrowth);
	}

	private void generateBubbles(float scalePerGrowth) {
		final int length = mBubbleTexture.length;
		final int fontLength = mFonts.length;
		// Indexed with the texture count, so there must be at most three textures or this array is
		// read past its end.
		float[] textScales = new float[] {1, .85f, .7f};
		
		// generate the bubble pool
		for (int b = 0; b < BUBBLE_POOL_SIZE; b++) {
			char letter = mGameEngine.getBubbleCharacter();
			// Textures and fonts are dealt out round-robin by pool index, so each bubble keeps a
			// fixed look for its whole life.
			Bubble newBubble = new Bubble(scalePerGrowth, letter, 0, 0, mBubbleTexture[b % length], mFonts[b % fontLength], textScales[b % length]);
			// just set to false and add to the screen
			newBubble.setVisible(false);
			mBubblePool.add(newBubble);
			// Attached now and only made visible when spawned, so the scene graph never changes
			// during play.
			mScene.attachChild(newBubble);
		}
	}

	public void update(float secondsElapsed) {
		// Growth is scaled by frame time, so at 2.5 per second a 0.4 second frame adds 1.0 to the
		// scale.
		mGrowth = mGrowthSpeed * secondsElapsed;
		// Off-screen bubbles are culled before the current bubble grows, so freed slots can be
		// reused in the same frame.
		updateBubbles(secondsElapsed);
		grow(mGrowth);
	}

	private void grow(float scaleAmount) {
		if (mCurrentBubble == null) {
			// if the max amount of buubles are displayed just return.
			if (mBubbles.size() >= MAX_BUBBLES)
				return;
			
			// Null if no free spot is found in 10000 tries; the next frame tries again.
			mCurrentBubble = spawnBubble();
			if (mCurrentBubble == null)
				return;
		}
		// get the current scale of the bubble
		float currentScale = mCurrentBubble.getScaleX();
		// check if the bubble is currently less than
		// the size it should grow to
		float targetScale = mCurrentBubble.getTargetScale();
		if (currentScale < targetScale) {
			// if so increase the scale by
			// the appropriate amount.
			currentScale += scaleAmount;
			// Clamped so the bubble stops exactly at its target scale instead of overshooting it.
			currentScale = Math.min(currentScale, targetScale);
			mCurrentBubble.setScale(currentScale);
			moveBubbles();
		} else {
			// whoa, the max scale disturb
			// all bubbles so they don't overlap.
			mBubbles.add(mCurrentBubble);
			moveBubbles();
			// Cleared so the next grow call spawns a fresh bubble.
			mCurrentBubble = null;
		}
	}

	/**
	 * check if the current bubble location is unique, if not
	 * find a better spot!
	 */
	private Bubble spawnBubble() {
		Bubble returnBubble = null;
		int size = mBubbles.size();
		Bubble[] temp = mBubbles.toArray(new Bubble[size]);
		
		// Random sampling with a fixed cap, so a crowded screen cannot stall the frame forever.
		for(int c = 0; c < 10000; c++) {

			int random = ArrayUtil.random.nextInt(deltaScreenX);
			int x = minScreenX + random;
			random = ArrayUtil.random.nextInt(deltaScreenY);
			int y = minScreenY + random;
			boolean collision = false;
			for (int i = 0; i < size; i++) {
				// check if the bubble is unique
				if (temp[i].collidesWith(x, y)) {
					collision = true;
					break;
				}
			}
			
			if(!collision) {
				// Taken from the pool only after a free spot is found, so failed attempts never
				// drain the pool.
				returnBubble = mBubblePool.poll();
				returnBubble.reset(x,  y, mGameEngine.getBubbleCharacter());
				returnBubble.setVisible(true);
				break;
			}
			
		}
		return returnBubble;
	}

	/**
	 * Move the bubbles back to an available location an invisible bubble
	 * chain/stack doesn't set room boundries, this function keeps bubbles from
	 * sitting ontop of each other
	 * 
	 */
	private void moveBubbles() {
		if (mCurrentBubble != null) {
			// Size taken once; moveBubbles never adds to or removes from mBubbles.
			int b = mBubbles.size();
			// move each existing bubble back to an available location
			for (int r = 0; r < 5; r++) {
				pushingBubbles.clear();
				pushingBubbles.add(mCurrentBubble);
				// A breadth-first push chain: every bubble moved by separateFrom is added and then
				// pushes its own neighbours in turn.
				for (int z = 0; pushingBubbles.size() > z; z++) {
					Bubble currentBubble = pushingBubbles.get(z);
					for (int e = 0; e < b; e++) {
						Bubble secondBubble = mBubbles.get(e);
						if (currentBubble != secondBubble && currentBubble.separateFrom(secondBubble)) {
							// The contains check stops a bubble from entering the chain twice in
							// one pass.
							if (!pushingBubbles.contains(secondBubble)) {
								pushingBubbles.add(secondBubble);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * keep track of visible bubbles, those that aren't inFrustum will be
	 * popped! Popping on screen edge is to make the popping seem less abrupt
	 * 
	 * @param secondsElapsed
	 */
	private void updateBubbles(float secondsElapsed) {
		boolean collided;
		int b;
		// Time accumulates so the culling and update below run about once every two seconds, not
		// every frame.
		mBubbleUpdateCount += secondsElapsed;
		if (mBubbleUpdateCount < 2)
			return;

		// The accumulated time is reset, yet only the last frame's time is passed to
		// bubble.update.
		mBubbleUpdateCount = 0;
		b = mBubbles.size() - 1;
		// move backwards through the array of bubbles
		// and either update the bubble
		// or remove from the enabled array
		for (; b >= 0; b--) {
			final Bubble bubble = mBubbles.get(b);
			// A bubble that no longer touches the screen rectangle at all is hidden and returned
			// to the pool.
			collided = bubble.collidesWith(mScreenRect);
			if (!collided) {
				bubble.setVisible(false);
				mBubblePool.add(mBubbles.remove(b));
			} else {
				bubble.update(secondsElapsed, mGameEngine);
			}
		}
	}

	/**
	 * when a bubble is pressed remove it and add it to the disabled array
	 * 
	 * @param pX
	 * @param pY
	 */
	public void selectBubble(float pX, float pY) {
		boolean popped = false;
		int b = mBubbles.size() - 1;
		// move backwards through the array of bubbles incase
		// one needs to be removed from the array I don't want or need
		// the iterator
		for (; b >= 0; b--) {
			final Bubble bubble = mBubbles.get(b);
			if (bubble.collidesWith(pX, pY)) {
				mGameEngine.submitCharacter(bubble.getCharacter());
				mBubblePool.add(mBubbles.remove(b));
				popped = true;
				bubble.setVisible(false);
			}
		}
		// only play sound if a bubble is popped
		if (popped && mPreferences.getBoolean("playSound", true)) {
			mPops[ArrayUtil.random.nextInt(mPopsLength)].play();
		}
	}

	public void setGameEngine(IGameEngine gameEngine) {
		mGameEngine = gameEngine;
	}

}
