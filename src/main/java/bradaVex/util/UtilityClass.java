/*
 * Static helpers: random flavour lines keyed by an enum, a random helper chain power, and lists of
 * 2-cost cards filtered from the card library.
 */
package bradaVex.util;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.helpers.CardLibrary;

import java.util.ArrayList;
import java.util.stream.Collectors;

import theUnchainedMod.cards.AbstractDynamicBoosterPackCard;
import theUnchainedMod.cards.AbstractDynamicBoosterPackRelayCard;

import bradaVex.powers.AbstractMultiplayerChainPower;
import bradaVex.powers.HelperChainDrawCardPower;
import bradaVex.powers.HelperChainGainBlockPower;
import bradaVex.powers.HelperChainGainEnergyPower;
import bradaVex.powers.HelperChainGainRelayPower;
import bradaVex.powers.HelperChainGainVigorPower;

public final class UtilityClass {

    //EnumType for talking action - add more here if you need it!
    public enum TalkActionType {
        /**
         * GetRandomTalkPhrase has a branch for each of these eight constants. A new constant added
         * without a branch gets "Default Phrase".
         */
        TradeCouncil,
        Cheerleader,
        DancingPartner,
        NimbleFeet,
        GlyphBauble,
        DemonsTemptationExhausted,
        DemonicSiphon,
        ChaosChains


    }

    //This function returns a randomized phrase for various alternate talking actions
    public static String GetRandomTalkPhrase(TalkActionType type){
        // (int)(Math.random() * n) gives 0 to n-1. Here n is 2, one value for each line.
        if(type.equals(TalkActionType.Cheerleader)){
            int randomInt = (int)(Math.random() * 2);

            if(randomInt == 0){
                return "Give me an S! Give me a T! Give me an S! SLAY. THE. SPIRE!";
            }else{
                return "Come on boys, lets see you TWIRL!";
            }
        }

        if(type.equals(TalkActionType.TradeCouncil)){
            // This draws values 0 to 5. Five of them have their own lines, and 5 falls through to
            // "Line go up!".
            int randomInt = (int)(Math.random() * 6);

            if(randomInt == 0){
                return "Invest into Unchained Coin(tm)!";
            }else if(randomInt == 1){
                return "True Arcane Hands will HODL until we reach the top of the Spire!";
            }else if(randomInt == 2){
                return "Buy Unchained Coin or you're NGMI!";
            }else if(randomInt == 3){
                return "Infinite money glitch!";
            }else if(randomInt == 4){
                return "Haters will say this is a pump and dump! (I can neither confirm nor deny)";
            }
            return "Line go up!";
        }

        if(type.equals(TalkActionType.DancingPartner)){
            // A draw of 2 falls through to the last line. All three lines end in a space or in ",
            // ".
            int randomInt = (int)(Math.random() * 3);

            if(randomInt == 0){
                return "May I have this dance ";
            }else if(randomInt == 1){
                return "I saw you across the room and I just had to ask, ";
            }
            return "Care for a dance ";
        }

        if(type.equals(TalkActionType.NimbleFeet)){
            int randomInt = (int)(Math.random() * 2);

            if(randomInt == 0){
                return "Rolling around at the speed of sound...";
            }

            return "Gotta go fast!";
        }

        if(type.equals(TalkActionType.GlyphBauble)){
            int randomInt = (int)(Math.random() * 2);

            if(randomInt == 0){
                return "Butterfingers!";
            }

            return "Oh whoops I dropped it haha.";
        }

        if(type.equals(TalkActionType.DemonsTemptationExhausted)){
            // Three outcomes here. A draw of 2 reaches the final line.
            int randomInt = (int)(Math.random() * 3);
            if(randomInt == 0){
                return "FINE. MAKE ME YOUR VILLAIN!";
            }else if(randomInt == 1){
                return ":(";
            }

            return "NOoOOoOooOO... I could have given you the world!";
        }

        if(type.equals(TalkActionType.DemonicSiphon)){
            int randomInt = (int)(Math.random() * 2);
            if(randomInt == 0){
                return "YOUR POWER IS MINE!";
            }

            return "YOUR POWER IS MINE!";
        }

        //Chaos chains phrases

        if(type.equals(TalkActionType.ChaosChains)){
            // A draw of 0 gives the first line, 1 the second, and 2 falls through to the last.
            int randomInt = (int)(Math.random() * 3);

            if(randomInt == 0){
                return "CHAOS CONTROL!";
            }else if(randomInt == 1){
                return "Time to get freaky!";
            }
            return "Im da Jokah baby";
        }

        // Every current constant returns earlier. A null type throws at the first equals call,
        // before it gets here.
        return "Default Phrase";
    }

    //This function returns an already initialized random helper chain.
    public static AbstractMultiplayerChainPower GetRandomHelperChain(AbstractCreature owner, AbstractCreature source){
        // amtOfChains must equal the number of branches below. A draw of 4 falls through to the
        // relay chain, so raising this value without adding a branch sends every extra value to
        // that relay chain too.
        int amtOfChains = 5;
        int randomInt = (int)(Math.random() * amtOfChains);

        if(randomInt == 0){
            // Every chain is built with the SKILL card type. Only the fixed amount differs: 1
            // card, 6 block, 1 energy, 5 vigor, 8 relay.
            return new HelperChainDrawCardPower(owner, source, 1, AbstractCard.CardType.SKILL);
        }else if(randomInt == 1){
            return new HelperChainGainBlockPower(owner, source, 6, AbstractCard.CardType.SKILL);
        }else if(randomInt == 2){
            return new HelperChainGainEnergyPower(owner, source, 1, AbstractCard.CardType.SKILL);
        }else if(randomInt == 3){
            return new HelperChainGainVigorPower(owner, source, 5, AbstractCard.CardType.SKILL);
        }

        return new HelperChainGainRelayPower(owner, source, 8, AbstractCard.CardType.SKILL);
    }

    //Returns all 2 cost cards of the given card color, excluding healing and booster pack cards.
    public static ArrayList<AbstractCard> GetAllTwoCostCardsFromPlayerClass(AbstractCard.CardColor playerColor){
        // The result holds only cards of playerColor.
        ArrayList<AbstractCard> playerClassCardPool = CardLibrary.getAllCards().stream().filter(
                        (abstractCard) -> abstractCard.color.equals(playerColor))
                .collect(Collectors.toCollection(ArrayList::new));

        // A card is kept only if its base cost is exactly 2, it lacks the HEALING tag, and it is
        // not an instance of either booster pack card class, subclasses included. If nothing
        // matches, the result is an empty list.
        ArrayList<AbstractCard> allTwoCostCardsList = new ArrayList<>();
        for (AbstractCard c: playerClassCardPool){
            if(c.cost == 2 && !c.hasTag(AbstractCard.CardTags.HEALING) && !(c instanceof AbstractDynamicBoosterPackCard) && !(c instanceof AbstractDynamicBoosterPackRelayCard)) allTwoCostCardsList.add(c);
        }

        return allTwoCostCardsList;
    }

    //Returns a list of ALL 2 cost cards, excluding healing and booster pack cards.
    public static ArrayList<AbstractCard> GetAllTwoCostsFromAllCharacters(){
        // No colour filter is applied here, so cards of every colour that pass the same test are
        // kept.
        ArrayList<AbstractCard> allCards = CardLibrary.getAllCards();

        ArrayList<AbstractCard> allTwoCostCardsList = new ArrayList<>();
        for (AbstractCard c: allCards){
            // The same test as in GetAllTwoCostCardsFromPlayerClass. Change both together to keep
            // the two lists consistent.
            if(c.cost == 2 && !c.hasTag(AbstractCard.CardTags.HEALING) && !(c instanceof AbstractDynamicBoosterPackCard) && !(c instanceof AbstractDynamicBoosterPackRelayCard)) allTwoCostCardsList.add(c);
        }

        return allTwoCostCardsList;
    }
}
