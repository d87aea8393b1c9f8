// Stand-in for the game engine's CardCrawlGame: the language pack and the sound, music and
// screen-shake services (silent).
package com.megacrit.cardcrawl.core;

import com.megacrit.cardcrawl.audio.MusicMaster;
import com.megacrit.cardcrawl.audio.SoundMaster;
import com.megacrit.cardcrawl.helpers.ScreenShake;
import com.megacrit.cardcrawl.localization.LocalizedStrings;

public class CardCrawlGame {
    public static LocalizedStrings languagePack = new LocalizedStrings();
    public static SoundMaster sound = new SoundMaster();
    public static MusicMaster music = new MusicMaster();
    public static ScreenShake screenShake = new ScreenShake();
    public static boolean overkill;
}
