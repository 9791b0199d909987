/*
 * Same numbering scheme as the light factory, but for the medium package: numbers 1 to 15 each
 * give a new medium mission level, and any other number throws IllegalArgumentException.
 * numberOfLevels returns 15 and getName returns "MediumCoat". The MissionLevel types here resolve
 * to the medium package's classes.
 */
package com.norlelio.poppop.game.level.missionmedium;

import com.norlelio.poppop.game.level.ILevel;
import com.norlelio.poppop.game.level.IMissionLevelFactory;

public class MissionMediumFactory implements IMissionLevelFactory {

	@Override
	public ILevel createLevel(int i) {
		MissionLevel missionLevel;
		switch(i) {
		case 1:
			missionLevel = new MissionLevel1();
			break;
		case 2:
			missionLevel = new MissionLevel2();
			break;
		case 3:
			missionLevel = new MissionLevel3();
			break;
		case 4:
			missionLevel = new MissionLevel4();
			break;
		case 5:
			missionLevel = new MissionLevel5();
			break;
		case 6:
			missionLevel = new MissionLevel6();
			break;
		case 7:
			missionLevel = new MissionLevel7();
			break;
		case 8:
			missionLevel = new MissionLevel8();
			break;
		case 9:
			missionLevel = new MissionLevel9();
			break;
		case 10:
			missionLevel = new MissionLevel10();
			break;
		case 11:
			missionLevel = new MissionLevel11();
			break;
		case 12:
			missionLevel = new MissionLevel12();
			break;
		case 13:
			missionLevel = new MissionLevel13();
			break;
		case 14:
			missionLevel = new MissionLevel14();
			break;
		case 15:
			missionLevel = new MissionLevel15();
			break;
		// Reached for any number outside 1 to 15, including 0.
		default:
			throw new IllegalArgumentException();
		}
		return missionLevel;
	}

	@Override
	public int numberOfLevels() {
		return 15;
	}

	@Override
	public String getName() {
		return "MediumCoat";
	}
}
