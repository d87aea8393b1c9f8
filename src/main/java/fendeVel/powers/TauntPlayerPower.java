/*
 * Marks the owner as taunted toward one creature, whose UID string is kept in target. Normal
 * attacks the owner deals are multiplied. While the owner is the local player, a per-frame patch
 * on the dungeon update pulls any hovered monster, and the cursor, onto that target. One stack is
 * lost each round and the power is removed at zero. A patch on the networked health-status
 * callback strips these powers from monsters and from the local player when the player they point
 * at dies.
 */
package fendeVel.powers;

import basemod.interfaces.CloneablePowerInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.core.Settings;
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

public class TauntPlayerPower extends AbstractPower implements CloneablePowerInterface {
	public AbstractCreature source;
	public static final String POWER_ID = FendeVel.makeID("TauntPlayerPower");
	private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
	public static final String NAME = powerStrings.NAME;
	public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
	private static final Texture tex84 = TextureLoader.getTexture(FendeVel.makePowerPath("TauntPower84.png"));
	private static final Texture tex32 = TextureLoader.getTexture(FendeVel.makePowerPath("TauntPower32.png"));
	/**
	 * UID string of the source, looked up again on each use; the damage multiplier, hover patch,
	 * description and death patch all read this value instead of holding the creature.
	 */
	public String target;

	/**
	 * Static and mutable, so a change applies to every instance at once.
	 */
	public static Float baseDmgMult = 2f;
	public static Float wideShieldDmgMult = 1.5f;

	public TauntPlayerPower(AbstractCreature owner, AbstractCreature source, int amount) {
		this.name = NAME;
		this.ID = POWER_ID;

		this.owner = owner;
		this.amount = amount;
		this.source = source;
		this.type = PowerType.DEBUFF;
		this.isTurnBased = true;

		this.region128 = new TextureAtlas.AtlasRegion(tex84, 0, 0, 84, 84);
		this.region48 = new TextureAtlas.AtlasRegion(tex32, 0, 0, 32, 32);

		target = SpireHelp.Gameplay.CreatureToUID(source);
		// A priority of 9999 sorts this power after powers with smaller priority values.
		priority = 9999;

		updateDescription();
	}

	@Override
	public float atDamageGive(float damage, DamageInfo.DamageType type) {
		// Example: a 10-damage NORMAL attack becomes 20, or 15 if the target resolves to a
		// networked character whose player holds WideShield; thorns or HP-loss damage stays at 10.
		float damageMult = baseDmgMult;

		// If the UID no longer resolves, or names a creature that is not a networked character,
		// the instanceof test fails and the base multiplier stays.
		AbstractMonster targetCreature = (AbstractMonster) SpireHelp.Gameplay.UIDToCreature(this.target);
		if(targetCreature instanceof CharacterEntity) {
			P2PPlayer p = ((CharacterEntity) targetCreature).GetPlayer();
			if(p != null && p.hasRelic(WideShield.ID)) {
				damageMult = wideShieldDmgMult;
			}
		}

		return type == DamageInfo.DamageType.NORMAL ? damage * damageMult : damage;
	}

	@SpirePatch2(clz = AbstractDungeon.class, method = "update")
	public static class TauntEffectPatcher {
		public static void Postfix() {
			// Runs after every dungeon update, so the redirect is applied again each frame;
			// hovering nothing, or the taunt target itself, changes nothing.
			if(AbstractDungeon.player.hasPower(POWER_ID)) {
				TauntPlayerPower p = (TauntPlayerPower) AbstractDungeon.player.getPower(POWER_ID);
				AbstractMonster hoveredMonster = (AbstractMonster) Reflection.getFieldValue("hoveredMonster", AbstractDungeon.player);
				if(hoveredMonster!= null) {
					String target = SpireHelp.Gameplay.CreatureToUID(hoveredMonster);
					if (!p.target.equals(target)) {
						AbstractMonster tauntedHover = (AbstractMonster) SpireHelp.Gameplay.UIDToCreature(p.target);
						Reflection.setFieldValue("hoveredMonster", AbstractDungeon.player, tauntedHover);
						// Centres the cursor on the forced target's hitbox. The coordinates are
						// already on screen; Y is flipped against the screen height because cursor
						// coordinates count from the top.
						Gdx.input.setCursorPosition(
								(int) (tauntedHover.drawX + tauntedHover.hb_w / 2f),
								(int) (Settings.HEIGHT - tauntedHover.drawY - tauntedHover.hb_h / 2f));
					}
				}
			}
		}
	}

	public void atEndOfRound() {
		// A power already at zero is removed; otherwise one stack is taken off per round, queued
		// behind actions already waiting.
		if(this.amount == 0) {
			this.addToBot(new RemoveSpecificPowerAction(this.owner, this.owner, this));
		} else {
			this.addToBot(new ReducePowerAction(this.owner, this.owner, this, 1));
		}
	}

	@Override
	public void onInitialApplication() {
		updateDescription();
	}

	@SpirePatch2(clz=P2PCallbacks.class,method="OnPlayerHPStatusChanged")
	public static class OnPlayerDiedPatcher {
		public static void Postfix(P2PPlayer p, P2PPlayer.HealthStatus oldStatus, P2PPlayer.HealthStatus newStatus)
		{
			// Acts only on a change into DEAD, not on repeated DEAD reports, and only when
			// monsters are present and the dead player shares this room and action.
			if(SpireTogetherMod.isConnected && SpireHelp.Gameplay.IsInRun() && oldStatus != P2PPlayer.HealthStatus.DEAD && newStatus == P2PPlayer.HealthStatus.DEAD && SpireHelp.Gameplay.AreMonstersPresent() && p.IsPlayerInSameRoomAndAction())
			{
				for(int i = 0; i < AbstractDungeon.getCurrRoom().monsters.monsters.size(); i++) {
					AbstractMonster m = AbstractDungeon.getCurrRoom().monsters.monsters.get(i);
					if (m.hasPower(POWER_ID)) {
						TauntPlayerPower pow = (TauntPlayerPower) m.getPower(POWER_ID);
						if (Objects.equals(p.id.toString(), pow.target)) {
							// Queued at the top so the removal runs before actions already
							// waiting.
							AbstractDungeon.actionManager.addToTop(new RemoveSpecificPowerAction(m, m, POWER_ID));
						}
					}
				}
				// The local player's own taunt aimed at the dead player goes the same way.
				if (AbstractDungeon.player.hasPower(POWER_ID) && Objects.equals(p.id.toString(), ((TauntPlayerPower) AbstractDungeon.player.getPower(POWER_ID)).target)) {
					AbstractDungeon.actionManager.addToTop(new RemoveSpecificPowerAction(AbstractDungeon.player, AbstractDungeon.player, POWER_ID));
				}
			}
		}
	}

	@Override
	public void updateDescription() {
		// With no dungeon player, or a target that no longer resolves, the description is left as
		// it was.
		if(AbstractDungeon.player != null) {
			AbstractCreature powTarget = SpireHelp.Gameplay.UIDToCreature(this.target);
			String username = "";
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
			// Amount 1 appends the singular ending and anything above 1 the plural; at 0 nothing
			// follows the number.
			if (this.amount == 1) {
				this.description += DESCRIPTIONS[2];
			} else if (this.amount > 1) {
				this.description += DESCRIPTIONS[3];
			}
		}
	}

	public AbstractPower makeCopy() {
		// The copy recomputes target from source instead of copying the field.
		return new TauntPlayerPower(this.owner, this.source, this.amount);
	}
}
