// Stand-in for the modding library's BaseMod: keeps the subscribers and runs their hooks when the
// host publishes an event; registers strings, keywords, cards, relics, potions, events, monsters,
// card variables, save fields and colors, and remembers what each pack registered.
package basemod;

import basemod.abstracts.CustomSavable;
import basemod.abstracts.DynamicVariable;
import basemod.helpers.RelicType;
import basemod.interfaces.EditCardsSubscriber;
import basemod.interfaces.EditKeywordsSubscriber;
import basemod.interfaces.EditRelicsSubscriber;
import basemod.interfaces.EditStringsSubscriber;
import basemod.interfaces.OnPlayerTurnStartSubscriber;
import basemod.interfaces.OnStartBattleSubscriber;
import basemod.interfaces.PostInitializeSubscriber;
import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.events.AbstractEvent;
import com.megacrit.cardcrawl.helpers.CardLibrary;
import com.megacrit.cardcrawl.helpers.PotionHelper;
import com.megacrit.cardcrawl.helpers.RelicLibrary;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.monsters.MonsterGroup;
import com.megacrit.cardcrawl.monsters.MonsterInfo;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.rooms.AbstractRoom;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class BaseMod {
    public static int MAX_HAND_SIZE = 10;

    /** One registered thing: its kind, ID, localized name and the pack (top-level package) that registered it. */
    public static class Registered {
        public final String kind, id, pack;
        private final Supplier<String> name;

        Registered(String kind, String id, Supplier<String> name, String pack) {
            this.kind = kind;
            this.id = id;
            this.name = name;
            this.pack = pack;
        }

        public String name() {
            return name.get();
        }
    }

    /** A keyword's shown title and its description. */
    public static class Keyword {
        public final String title, description;

        Keyword(String title, String description) {
            this.title = title;
            this.description = description;
        }
    }

    public static final List<Object> subscribers = new ArrayList<>();
    public static final List<Registered> registered = new ArrayList<>();
    /** Keywords by each lower-case name, also prefixed "modid:" when a mod ID was given. */
    public static final Map<String, Keyword> keywords = new LinkedHashMap<>();
    public static final Map<String, RelicType> relicTypes = new LinkedHashMap<>();
    public static final Map<String, AbstractCard.CardColor> relicColors = new LinkedHashMap<>();
    public static final Map<String, Class<? extends AbstractEvent>> events = new LinkedHashMap<>();
    public static final Map<String, Supplier<MonsterGroup>> monsters = new LinkedHashMap<>();
    /** Elite encounters and boss IDs by dungeon ID. */
    public static final Map<String, List<MonsterInfo>> eliteEncounters = new LinkedHashMap<>();
    public static final Map<String, List<String>> bossEncounters = new LinkedHashMap<>();
    public static final Map<String, DynamicVariable> cardDynamicVariableMap = new LinkedHashMap<>();
    public static final Map<String, CustomSavable<?>> saveFields = new LinkedHashMap<>();
    public static final Map<AbstractCard.CardColor, Color> colors = new LinkedHashMap<>();

    public static void subscribe(Object subscriber) {
        subscribers.add(subscriber);
    }

    /** The subscribers of that kind, copied so a hook may subscribe more. */
    private static <T> List<T> subscribers(Class<T> kind) {
        List<T> list = new ArrayList<>();
        for (Object s : subscribers) if (kind.isInstance(s)) list.add(kind.cast(s));
        return list;
    }

    public static void publishEditStrings() {
        for (EditStringsSubscriber s : subscribers(EditStringsSubscriber.class)) s.receiveEditStrings();
    }

    public static void publishEditKeywords() {
        for (EditKeywordsSubscriber s : subscribers(EditKeywordsSubscriber.class)) s.receiveEditKeywords();
    }

    public static void publishEditCards() {
        for (EditCardsSubscriber s : subscribers(EditCardsSubscriber.class)) s.receiveEditCards();
    }

    public static void publishEditRelics() {
        for (EditRelicsSubscriber s : subscribers(EditRelicsSubscriber.class)) s.receiveEditRelics();
    }

    public static void publishPostInitialize() {
        for (PostInitializeSubscriber s : subscribers(PostInitializeSubscriber.class)) s.receivePostInitialize();
    }

    public static void publishOnBattleStart(AbstractRoom room) {
        for (OnStartBattleSubscriber s : subscribers(OnStartBattleSubscriber.class)) s.receiveOnBattleStart(room);
    }

    public static void publishOnPlayerTurnStart() {
        for (OnPlayerTurnStartSubscriber s : subscribers(OnPlayerTurnStartSubscriber.class)) s.receiveOnPlayerTurnStart();
    }

    /** The pack that is registering: the top-level package of the first caller outside this library. */
    private static void record(String kind, String id, Supplier<String> name) {
        String pack = "?";
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            if (e.getClassName().startsWith("basemod.")) continue;
            pack = e.getClassName().split("\\.")[0];
            break;
        }
        registered.add(new Registered(kind, id, name, pack));
    }

    /** The text of a classpath resource, read as UTF-8. */
    private static String readResource(String filepath) {
        try (InputStream in = BaseMod.class.getClassLoader().getResourceAsStream(filepath)) {
            if (in == null) throw new IllegalArgumentException("no resource " + filepath);
            StringBuilder sb = new StringBuilder();
            InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            char[] buf = new char[8192];
            for (int n; (n = reader.read(buf)) > 0; ) sb.append(buf, 0, n);
            return sb.toString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds the strings of a JSON file on the classpath to the language pack as strings of that kind. */
    public static void loadCustomStringsFile(Class<?> stringType, String filepath) {
        CardCrawlGame.languagePack.addStrings(stringType, readResource(filepath));
    }

    public static void addKeyword(String modId, String proper, String[] names, String description) {
        Keyword k = new Keyword(proper != null ? proper : names[0], description);
        for (String n : names) {
            keywords.put(n.toLowerCase(), k);
            if (modId != null) keywords.put((modId + ":" + n).toLowerCase(), k);
        }
        record("keyword", String.join(",", names), () -> k.title);
    }

    public static String getKeywordTitle(String keyword) {
        Keyword k = keywords.get(keyword.toLowerCase());
        return k == null ? null : k.title;
    }

    public static String getKeywordDescription(String keyword) {
        Keyword k = keywords.get(keyword.toLowerCase());
        return k == null ? null : k.description;
    }

    public static void addCard(AbstractCard card) {
        CardLibrary.add(card);
        record("card", card.cardID, () -> card.name);
    }

    public static void addRelic(AbstractRelic relic, RelicType type) {
        RelicLibrary.add(relic);
        relicTypes.put(relic.relicId, type);
        record("relic", relic.relicId, () -> relic.name);
    }

    public static void addRelicToCustomPool(AbstractRelic relic, AbstractCard.CardColor color) {
        RelicLibrary.add(relic);
        relicColors.put(relic.relicId, color);
        record("relic", relic.relicId, () -> relic.name);
    }

    /** Registers a potion class (built through its no-argument constructor); the colors only tint its art. */
    public static void addPotion(Class<? extends AbstractPotion> potionClass, Color liquidColor, Color hybridColor, Color spotsColor, String potionID) {
        AbstractPotion potion = newInstance(potionClass);
        PotionHelper.add(potion);
        record("potion", potionID, () -> potion.name);
    }

    public static void addEvent(String eventID, Class<? extends AbstractEvent> eventClass) {
        events.put(eventID, eventClass);
        record("event", eventID, () -> CardCrawlGame.languagePack.getEventString(eventID).NAME);
    }

    /** A new event of the class registered under that ID. */
    public static AbstractEvent newEvent(String eventID) {
        return newInstance(events.get(eventID));
    }

    /** Registers an encounter named by the names of the monsters of a group it builds (when asked). */
    public static void addMonster(String encounterID, Supplier<MonsterGroup> group) {
        monsters.put(encounterID, group);
        record("monster", encounterID, () -> {
            StringBuilder name = new StringBuilder();
            for (AbstractMonster m : group.get().monsters) name.append(name.length() > 0 ? ", " : "").append(m.name);
            return name.toString();
        });
    }

    /** A new group of the monsters of the encounter registered under that ID. */
    public static MonsterGroup getMonster(String encounterID) {
        return monsters.get(encounterID).get();
    }

    public static void addEliteEncounter(String dungeonID, MonsterInfo encounter) {
        eliteEncounters.computeIfAbsent(dungeonID, d -> new ArrayList<>()).add(encounter);
    }

    /** The map icons are art only. */
    public static void addBoss(String dungeon, String bossID, String mapIcon, String mapIconOutline) {
        bossEncounters.computeIfAbsent(dungeon, d -> new ArrayList<>()).add(bossID);
    }

    public static void addDynamicVariable(DynamicVariable dv) {
        cardDynamicVariableMap.put(dv.key(), dv);
        record("dynamic variable", dv.key(), () -> dv.getClass().getSimpleName());
    }

    public static void addSaveField(String key, CustomSavable<?> saveField) {
        saveFields.put(key, saveField);
        record("save field", key, () -> saveField.getClass().getSimpleName());
    }

    /** The images are art only. */
    public static void addColor(AbstractCard.CardColor color, Color everythingColor, String attackBg, String skillBg,
                                String powerBg, String energyOrb, String attackBgPortrait, String skillBgPortrait,
                                String powerBgPortrait, String energyOrbPortrait, String cardEnergyOrb) {
        colors.put(color, everythingColor);
        record("color", color.name(), color::name);
    }

    private static <T> T newInstance(Class<T> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + cls.getName(), e);
        }
    }
}
