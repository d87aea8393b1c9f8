// Stand-in for the multiplayer host's CharacterEntity: a player's creature in combat; another
// player's HP, block, gold, powers, stance and orbs live on it, and the local player's entity passes
// what is done to it on to AbstractDungeon.player.
package spireTogether.monsters;

import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.stances.AbstractStance;
import com.megacrit.cardcrawl.stances.NeutralStance;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;

import java.util.ArrayList;

public class CharacterEntity extends AbstractMonster {
    public Integer playerID;
    public AbstractPlayer.PlayerClass playerClass;
    public AbstractStance stance = new NeutralStance();
    public ArrayList<AbstractOrb> orbs = new ArrayList<>();
    /** True for the local player's entity, which stands for AbstractDungeon.player. */
    public final boolean local;
    private final P2PPlayer player;

    public CharacterEntity(P2PPlayer player, int maxHealth, boolean local) {
        super(player.username, "Player" + player.id, maxHealth, 0f, 0f, 200f, 200f, null, 0f, 0f);
        this.player = player;
        this.playerID = player.id;
        this.playerClass = player.playerClass;
        this.local = local;
    }

    public P2PPlayer GetPlayer() {
        player.sync();
        return player;
    }

    public String GetPlayerName() {
        return player.username;
    }

    private AbstractCreature body() {
        return local ? AbstractDungeon.player : this;
    }

    public void addCard(NetworkCard card, CardGroup.CardGroupType group) {
        player.addCard(card, group);
    }

    /** The orb joins the player's orbs; sync: the stand-in has nobody else to tell. */
    public void channelOrb(AbstractOrb orb, boolean sync) {
        if (local) AbstractDungeon.player.channelOrb(orb);
        else orbs.add(orb);
    }

    /** Adds the power to its body as its owner and applies it, or stacks it onto one of the same ID already there. */
    @Override
    public void addPower(AbstractPower power) {
        AbstractCreature c = body();
        AbstractPower had = c.getPower(power.ID);
        if (had == null) {
            power.owner = c;
            c.powers.add(power);
            power.onInitialApplication();
        } else if (had != power) had.stackPower(power.amount);
        player.sync();
    }

    @Override
    public void damage(DamageInfo info) {
        if (local) AbstractDungeon.player.damage(info);
        else super.damage(info);
        player.sync();
    }

    @Override
    public void heal(int healAmount, boolean showEffect) {
        if (local) AbstractDungeon.player.heal(healAmount, showEffect);
        else super.heal(healAmount, showEffect);
        player.sync();
    }

    @Override
    public void addBlock(int blockAmount) {
        if (local) AbstractDungeon.player.addBlock(blockAmount);
        else super.addBlock(blockAmount);
        player.sync();
    }

    @Override
    public void loseBlock(int amount) {
        if (local) AbstractDungeon.player.loseBlock(amount);
        else super.loseBlock(amount);
        player.sync();
    }

    @Override
    public void loseBlock() {
        loseBlock(body().currentBlock);
    }

    /** At 0 HP the player is DEAD. */
    @Override
    public void die(boolean triggerRelics) {
        super.die(triggerRelics);
        player.SetHealthStatus(P2PPlayer.HealthStatus.DEAD);
    }

    public void SetDrawPosition(float x, float y) {
        drawX = x;
        drawY = y;
    }

    @Override
    public void takeTurn() {
    }

    @Override
    protected void getMove(int num) {
    }
}
