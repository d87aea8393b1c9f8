/*
 * Debuff placed on a monster, naming the player it is taunted toward by a player id string. Two
 * patches rewrite the monster's damage after the game computes it: the intent figure from
 * calculateDamage and every output from applyPowers. Both grow with stacks on the client whose
 * local player is the target and shrink on every other client, so each client shows its own
 * number. One stack is lost each round, and a patch on the networked health callback removes the
 * debuff from monsters whose target has died.
 */
package fendeVel.powers;

import basemod.interfaces.CloneablePowerInterface;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import java.util.Objects;

import spireTogether.SpireTogetherMod;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PCallbacks;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.Reflection;
import spireTogether.util.SpireHelp;

import fendeVel.FendeVel;
import fendeVel.relics.red.WideShield;
import fendeVel.util.TextureLoader;

public class TauntPower extends AbstractPower implements CloneablePowerInterface {
	public AbstractCreature source;
	public static final String POWER_ID = FendeVel.makeID("TauntPower");
	private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
	public static final String NAME = powerStrings.NAME;
	public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
	private static final Texture tex84 = TextureLoader.getTexture(FendeVel.makePowerPath("TauntPower84.png"));
	private static final Texture tex32 = TextureLoader.getTexture(FendeVel.makePowerPath("TauntPower32.png"));
	/**
	 * Player id string of the taunting player, or a creature UID when the source is a monster;
	 * both damage patches compare it with the local player's id, and the death patch compares it
	 * with the dead player's id.
	 */
	public String target;

	// 20% extra damage per stack
	private static int tauntDamagePercPerStack = 20;

	public TauntPower(AbstractCreature owner, AbstractCreature source, int amount) {
		this.name = NAME;
		this.ID = POWER_ID;

		this.owner = owner;
		this.amount = amount;
		this.source = source;
		this.type = PowerType.DEBUFF;
		this.isTurnBased = true;

		this.region128 = new TextureAtlas.AtlasRegion(tex84, 0, 0, 84, 84);
		this.region48 = new TextureAtlas.AtlasRegion(tex32, 0, 0, 32, 32);

		// A networked character is tested first so it is keyed by its player id, and the local
		// player is keyed by its own network id. Any other source leaves target null, which equals
		// no player id, so every client then gets the reduced damage.
		if (source instanceof CharacterEntity) {
			target = String.valueOf(((CharacterEntity) source).playerID);
		} else if (source instanceof AbstractMonster) {
			target = SpireHelp.Gameplay.CreatureToUID(source);
		} else if (source instanceof AbstractPlayer) {
			target = String.valueOf(P2PManager.GetSelf().id);
		}
		priority = 9999;

		updateDescription();
	}

	public void atEndOfRound() {
		// A power already at zero is removed; otherwise one stack is taken off per round.
		if(this.amount == 0) {
			this.addToBot(new RemoveSpecificPowerAction(this.owner, this.owner, this));
		} else {
			this.addToBot(new ReducePowerAction(this.owner, this.owner, this, 1));
		}
	}

	@SpirePatch2(clz=AbstractMonster.class,method="calculateDamage")
	public static class IntentPatch {
		public static void Postfix(AbstractMonster __instance) {
			// Only in a connected session; intentDmg is read and written by reflection after
			// calculateDamage has set it, so the change lands on the figure just computed.
			if(SpireTogetherMod.isConnected) {
				int dmg = (Integer) Reflection.getFieldValue("intentDmg", __instance);
				if (__instance.hasPower(POWER_ID)) {
					TauntPower p = (TauntPower) __instance.getPower(POWER_ID);
					// The client whose own player is the taunt target sees the raised figure;
					// every other client sees the reduced one.
					if (P2PManager.GetSelf().id.toString().equals(p.target)) {
						int newDamage = calculateTauntDamage(dmg, p.amount, AbstractDungeon.player.hasRelic(WideShield.ID));
						Reflection.setFieldValue("intentDmg", __instance, newDamage);
					} else {
						int newDamage = calculateMitigatedTauntDamage(dmg, p.amount);
						Reflection.setFieldValue("intentDmg", __instance, newDamage);
					}
				}
			}
		}
	}

	@SpirePatch2(clz=AbstractMonster.class,method="applyPowers")
	public static class MDmgPatch {
		public static void Postfix(AbstractMonster __instance) {
			if(SpireTogetherMod.isConnected) {
				if (__instance.hasPower(POWER_ID)) {
					TauntPower p = (TauntPower) __instance.getPower(POWER_ID);
					if (P2PManager.GetSelf().id.toString().equals(p.target)) {
						// The same split is applied to each entry of the monster's damage list
						// after applyPowers fills the outputs, in step with the intent patch.
						for (DamageInfo dmg : __instance.damage) {
							dmg.output = calculateTauntDamage(dmg.output, p.amount, AbstractDungeon.player.hasRelic(WideShield.ID));
						}
					} else {
						for (DamageInfo dmg : __instance.damage) {
							dmg.output = calculateMitigatedTauntDamage(dmg.output, p.amount);
						}
					}
				}
			}
		}
	}

	/**
	 * Example: 10 damage at 3 stacks gives 60 and then 16; with WideShield, 60 halves to 30 and
	 * gives 13. The cast drops fractions, so 7 damage at 1 stack gives 8.4 and then 8.
	 */
	private static int calculateTauntDamage(int damage, int tauntStacks, boolean hasWideShield) {
		// max is 5 stacks to reach 100 bonus dmg
		int damageMultiplier = Math.min(tauntStacks * tauntDamagePercPerStack, 100);
		if(hasWideShield) {
			// halved dmg increase
			damageMultiplier /= 2;
		}
		// Basically same as base +20%dmg per stack, starting at stack 1.
		return (int)(damage + (damage * (damageMultiplier / 100f)));
	}

	/**
	 * Example: 10 damage at 3 stacks loses 60% and becomes 4, and at 5 or more stacks it becomes
	 * 0. The cast drops fractions, so 7 damage at 1 stack gives 5.6 and then 5.
	 */
	private static int calculateMitigatedTauntDamage(int damage, int tauntStacks) {
		// max is 5 stacks to reach 100% reduction
		int damageReduction = Math.min(tauntStacks * tauntDamagePercPerStack, 100);
		return (int)(damage - (damage * (damageReduction / 100f)));
	}

	@Override
	public void onInitialApplication() {
		updateDescription();
	}

	@SpirePatch2(clz=P2PCallbacks.class,method="OnPlayerHPStatusChanged")
	public static class OnPlayerDiedPatcher {
		public static void Postfix(P2PPlayer p, P2PPlayer.HealthStatus oldStatus, P2PPlayer.HealthStatus newStatus)
		{
			// Acts only on a change into DEAD, with monsters present and the dead player in this
			// room and action; addToTop runs each removal before actions already queued.
			if(SpireTogetherMod.isConnected && SpireHelp.Gameplay.IsInRun() && oldStatus != P2PPlayer.HealthStatus.DEAD && newStatus == P2PPlayer.HealthStatus.DEAD && SpireHelp.Gameplay.AreMonstersPresent() && p.IsPlayerInSameRoomAndAction())
			{
				for(int i = 0; i < AbstractDungeon.getCurrRoom().monsters.monsters.size(); i++) {
					AbstractMonster m = AbstractDungeon.getCurrRoom().monsters.monsters.get(i);
					if (m.hasPower(POWER_ID)) {
						TauntPower pow = (TauntPower) m.getPower(POWER_ID);
						if (Objects.equals(p.id.toString(), pow.target)) {
							AbstractDungeon.actionManager.addToTop(new RemoveSpecificPowerAction(m, m, POWER_ID));
						}
					}
				}
			}
		}
	}

	@Override
	public void updateDescription() {
		if(AbstractDungeon.player != null) {
			AbstractCreature powTarget = SpireHelp.Gameplay.UIDToCreature(this.target);
			String username = "";
			// With no dungeon player, or a target that no longer resolves, the description stays
			// unchanged; at amount 0 no ending follows the number.
			if (powTarget == null) {
				return;
			} else if (powTarget instanceof CharacterEntity) {
				username = P2PManager.GetPlayer(((CharacterEntity) powTarget).playerID).username;
			} else if (powTarget instanceof AbstractMonster) {
				username = powTarget.name;
			} else if (powTarget instanceof AbstractPlayer) {
				username = AbstractDungeon.player.name;
			}

			this.description = DESCRIPTIONS[0] + username + DESCRIPTIONS[1] + this.amount;
			if (this.amount == 1) {
				this.description += DESCRIPTIONS[2];
			} else if (this.amount > 1) {
				this.description += DESCRIPTIONS[3];
			}
		}
	}

	public AbstractPower makeCopy() {
		// target is rebuilt from source, so a copy follows the same source-type rules as the
		// constructor.
		return new TauntPower(this.owner, this.source, this.amount);
	}
}
