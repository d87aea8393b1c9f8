// Stand-in for stslib's OnPlayerDeathRelic: a relic asked when the player reaches 0 HP; false keeps
// the player alive.
package com.evacipated.cardcrawl.mod.stslib.relics;

import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public interface OnPlayerDeathRelic {
    boolean onPlayerDeath(AbstractPlayer player, DamageInfo damageInfo);
}
