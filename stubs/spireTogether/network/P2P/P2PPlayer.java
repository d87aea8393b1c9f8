// Stand-in for the multiplayer host's P2PPlayer: a player of the lobby. Another player's state is
// held here and on its CharacterEntity, and each call changes it at once as that player's client
// would; the local player's fields mirror AbstractDungeon.player and its calls act on it.
package spireTogether.network.P2P;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.stances.AbstractStance;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.objects.entities.NetworkPower;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.network.objects.rooms.NetworkLocation;
import spireTogether.util.NetworkMessage;
import spireTogether.util.SpireHelp;

import java.util.ArrayList;

public class P2PPlayer {
    public enum HealthStatus { ALIVE, DEAD, GHOST }
    public enum TradingStatus { IDLE }

    public Integer id;
    public String username;
    /** HP, max HP, block and gold mirror the creature (sync); energy is held here. */
    public int HP, maxHP, block, energy = 3, gold = 99;
    public HealthStatus healthStatus = HealthStatus.ALIVE;
    public AbstractPlayer.PlayerClass playerClass;
    public NetworkLocation location = SpireHelp.Gameplay.GetMapLocation();
    /** The cards of each group; deck is the master deck. */
    public ArrayList<NetworkCard> deck = new ArrayList<>(), drawPile = new ArrayList<>(), hand = new ArrayList<>(), discardPile = new ArrayList<>(), exhaustPile = new ArrayList<>();
    public ArrayList<AbstractRelic> relics = new ArrayList<>();
    /** The powers on the player's creature as they are when iterated. */
    public Iterable<NetworkPower> powers = () -> {
        ArrayList<NetworkPower> list = new ArrayList<>();
        AbstractCreature c = creature();
        if (c != null) for (AbstractPower p : c.powers) list.add(NetworkPower.GetAppropriateObject(SpireHelp.Gameplay.CreatureToUID(c), p));
        return list.iterator();
    };
    private final CharacterEntity entity;

    P2PPlayer(Integer id, String username, AbstractPlayer.PlayerClass playerClass, int maxHP, boolean local) {
        this.id = id;
        this.username = username;
        this.playerClass = playerClass;
        this.HP = this.maxHP = maxHP;
        this.entity = new CharacterEntity(this, maxHP, local);
        entity.gold = gold;
    }

    private AbstractCreature creature() {
        return entity.local ? AbstractDungeon.player : entity;
    }

    /**
     * Brings the fields in step with the creature. A change in another player's HP or gold is told
     * to the local relics (onAllyChangedCurrentHP, onAllyChangedGold), as the host does on an update.
     */
    public void sync() {
        AbstractPlayer p = AbstractDungeon.player;
        if (entity.local) {
            if (p == null) return;
            HP = entity.currentHealth = p.currentHealth;
            maxHP = entity.maxHealth = p.maxHealth;
            block = entity.currentBlock = p.currentBlock;
            gold = entity.gold = p.gold;
            energy = EnergyPanel.totalCount;
            playerClass = entity.playerClass = p.chosenClass;
            entity.powers = p.powers;
            entity.stance = p.stance;
            relics = p.relics;
            location = SpireHelp.Gameplay.GetMapLocation();
            deck = wrap(p.masterDeck);
            drawPile = wrap(p.drawPile);
            hand = wrap(p.hand);
            discardPile = wrap(p.discardPile);
            exhaustPile = wrap(p.exhaustPile);
            return;
        }
        int oldHP = HP, oldGold = gold, newHP = entity.currentHealth, newGold = entity.gold;
        HP = newHP;
        maxHP = entity.maxHealth;
        block = entity.currentBlock;
        gold = newGold;
        if (newHP != oldHP) P2PCallbacks.ForEachRelic(r -> r.onAllyChangedCurrentHP(this, oldHP, newHP, newHP - oldHP));
        if (newGold != oldGold) P2PCallbacks.ForEachRelic(r -> r.onAllyChangedGold(this, oldGold, newGold, newGold - oldGold));
    }

    private static ArrayList<NetworkCard> wrap(CardGroup g) {
        ArrayList<NetworkCard> list = new ArrayList<>();
        for (AbstractCard c : g.group) list.add(NetworkCard.Generate(c));
        return list;
    }

    /** The held cards of one group (another player's). */
    public ArrayList<NetworkCard> cards(CardGroup.CardGroupType type) {
        switch (type) {
            case MASTER_DECK: return deck;
            case DRAW_PILE: return drawPile;
            case HAND: return hand;
            case DISCARD_PILE: return discardPile;
            case EXHAUST_PILE: return exhaustPile;
            default: throw new IllegalArgumentException("no cards of " + type);
        }
    }

    /** Tells the local relics and powers that another player's group gained and lost these cards. */
    private void cardsChanged(CardGroup.CardGroupType group, ArrayList<NetworkCard> gained, ArrayList<NetworkCard> lost) {
        ArrayList<AbstractCard> g = new ArrayList<>(), l = new ArrayList<>();
        for (NetworkCard c : gained) g.add(c.ToStandard());
        for (NetworkCard c : lost) l.add(c.ToStandard());
        P2PCallbacks.ForEachRelic(r -> r.onAllyChangedCards(this, group, g, l));
        P2PCallbacks.ForEachPower(p -> p.onAllyChangedCards(this, group, g, l));
    }

    public CharacterEntity GetEntity() {
        return entity;
    }

    /** Puts the power on the player's creature (owner set to it), stacking onto one of the same ID. */
    public void addPower(AbstractPower power) {
        entity.addPower(power);
    }

    public void removePower(String powerID) {
        AbstractCreature c = creature();
        AbstractPower p = c.getPower(powerID);
        if (p == null) return;
        c.powers.remove(p);
        p.onRemove();
    }

    public boolean hasPower(String powerID) {
        return creature().hasPower(powerID);
    }

    public boolean hasRelic(String relicID) {
        if (entity.local) return AbstractDungeon.player.hasRelic(relicID);
        for (AbstractRelic r : relics) if (r.relicId.equals(relicID)) return true;
        return false;
    }

    public void addCard(NetworkCard card, CardGroup.CardGroupType group) {
        if (entity.local) {
            AbstractPlayer p = AbstractDungeon.player;
            for (CardGroup g : new CardGroup[]{p.masterDeck, p.drawPile, p.hand, p.discardPile, p.exhaustPile})
                if (g.type == group) g.addToTop(card.ToStandard());
            sync();
            return;
        }
        cards(group).add(card);
        ArrayList<NetworkCard> gained = new ArrayList<>();
        gained.add(card);
        cardsChanged(group, gained, new ArrayList<>());
    }

    /** Draws from the top of the draw pile (another player's discard pile is not shuffled in). */
    public void draw(int numCards) {
        if (entity.local) {
            AbstractDungeon.player.draw(numCards);
            sync();
            return;
        }
        ArrayList<NetworkCard> drawn = new ArrayList<>();
        for (int i = 0; i < numCards && !drawPile.isEmpty(); i++) drawn.add(drawPile.remove(drawPile.size() - 1));
        hand.addAll(drawn);
        cardsChanged(CardGroup.CardGroupType.DRAW_PILE, new ArrayList<>(), drawn);
        cardsChanged(CardGroup.CardGroupType.HAND, drawn, new ArrayList<>());
    }

    public void addBlock(int amount) {
        entity.addBlock(amount);
    }

    public void loseBlock() {
        entity.loseBlock();
    }

    public void heal(int amount) {
        entity.heal(amount);
    }

    public void damage(DamageInfo info) {
        entity.damage(info);
    }

    public void gainEnergy(int amount) {
        if (entity.local) AbstractDungeon.player.gainEnergy(amount);
        else energy += amount;
        sync();
    }

    public void loseEnergy(int amount) {
        if (entity.local) AbstractDungeon.player.loseEnergy(amount);
        else energy = Math.max(0, energy - amount);
        sync();
    }

    /** Lobby/host: the player's gold changes by amount (negative: loses it). */
    public void gainGold(int amount) {
        if (entity.local) AbstractDungeon.player.gold = Math.max(0, AbstractDungeon.player.gold + amount);
        else entity.gold = Math.max(0, entity.gold + amount);
        sync();
    }

    /** Lobby/host: the player moves; the local powers hear of another player's move. */
    public void changeLocation(NetworkLocation newLocation) {
        NetworkLocation oldLocation = location;
        location = newLocation;
        if (!entity.local) P2PCallbacks.ForEachPower(p -> p.onAllyChangedLocation(this, newLocation, oldLocation));
    }

    /** Lobby/host: sets the health status; a change goes to P2PCallbacks.OnPlayerHPStatusChanged. */
    public void SetHealthStatus(HealthStatus newStatus) {
        HealthStatus oldStatus = healthStatus;
        healthStatus = newStatus;
        if (oldStatus != newStatus) P2PCallbacks.OnPlayerHPStatusChanged(this, oldStatus, newStatus);
    }

    /** Another player in the stance; the local player leaves its stance and enters this one. */
    public void switchStance(AbstractStance stance) {
        if (entity.local) {
            AbstractPlayer p = AbstractDungeon.player;
            p.stance.onExitStance();
            p.stance = stance;
            stance.onEnterStance();
            p.switchedStance();
            sync();
        } else entity.stance = stance;
    }

    public void resurrect(int hp) {
        resurrect(hp, HealthStatus.ALIVE, null, null);
    }

    /**
     * Back with hp HP and that status, at newLocation when given. Resurrecting another player is
     * told to the local relics (onResurrectAlly). reason: the stand-in shows no text.
     */
    public void resurrect(int hp, HealthStatus status, String reason, NetworkLocation newLocation) {
        AbstractCreature c = creature();
        c.isDead = c.isDying = c.halfDead = false;
        c.currentHealth = Math.min(hp, c.maxHealth);
        if (newLocation != null) location = newLocation;
        sync();
        SetHealthStatus(status);
        if (!entity.local) P2PCallbacks.ForEachRelic(r -> r.onResurrectAlly(this));
    }

    /** A random registered relic of that tier that the local player lacks joins the player's relics. */
    public void addRandomRelic(AbstractRelic.RelicTier tier) {
        AbstractRelic r = AbstractDungeon.returnRandomRelic(tier);
        if (r == null) return;
        if (entity.local) r.instantObtain();
        else relics.add(r);
        sync();
    }

    public boolean IsPlayerInSameRoomAndAction() {
        return location.IsSameAsCurrentRoomAndAction();
    }

    /** DEAD or a GHOST. */
    public boolean IsTechnicallyDead() {
        return healthStatus != HealthStatus.ALIVE;
    }

    /** Sends the message to this player only (recorded in P2PManager.sent). */
    public void SendData(NetworkMessage message) {
        P2PManager.Send(message, id);
    }

    /** Recorded; the potion's effect happens on that player's client. */
    public void sendAndUsePotion(AbstractPotion potion, AbstractMonster target) {
        P2PManager.Record("usePotion", potion.ID, new Object[]{potion, target}, id);
    }

    /** Recorded; the receiving client runs P2PCallbacks.OnFFSpecialAction. */
    public void specialAction(String actionID) {
        P2PManager.Record("specialAction", actionID, new Object[0], id);
    }

    /**
     * Request, recorded: the player discards its hand, then answers with
     * P2PMessageSender.Send_RequestFeedback(requestID, the count, the local id).
     */
    public void discardAll(String requestID) {
        P2PManager.Record("discardAll", requestID, null, id);
        ArrayList<NetworkCard> cards = new ArrayList<>(hand);
        hand.clear();
        discardPile.addAll(cards);
        cardsChanged(CardGroup.CardGroupType.HAND, new ArrayList<>(), cards);
        cardsChanged(CardGroup.CardGroupType.DISCARD_PILE, cards, new ArrayList<>());
        feedback(requestID, cards.size());
    }

    /**
     * Request, recorded: the player picks up to amount cards of its hand (the first ones, as a
     * player who takes what is offered; anyNumber and canPickZero only widen a person's choice),
     * loses them when removeCards, and answers with Send_RequestFeedback(requestID, an
     * ArrayList<NetworkCard> of them, the local id).
     */
    public void transferRequest(int amount, boolean anyNumber, boolean canPickZero, boolean removeCards, String requestID) {
        P2PManager.Record("transferRequest", requestID, new Object[]{amount, anyNumber, canPickZero, removeCards}, id);
        ArrayList<NetworkCard> given = new ArrayList<>(hand.subList(0, Math.min(amount, hand.size())));
        if (removeCards) {
            hand.removeAll(given);
            cardsChanged(CardGroup.CardGroupType.HAND, new ArrayList<>(), given);
        }
        feedback(requestID, given);
    }

    /** This player answers the local player's request; the record shows this player as sender. */
    private void feedback(String requestID, Object result) {
        P2PMessageSender.Send_RequestFeedback(requestID, result, P2PManager.players.get(0).id);
        P2PManager.sent.get(P2PManager.sent.size() - 1).senderID = id;
    }
}
