// Stand-in for stslib's OnPlayerDeathPower: a power asked when the player reaches 0 HP; false keeps
// the player alive.
package com.evacipated.cardcrawl.mod.stslib.powers.interfaces;

import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public interface OnPlayerDeathPower {
    boolean onPlayerDeath(AbstractPlayer player, DamageInfo damageInfo);
}
