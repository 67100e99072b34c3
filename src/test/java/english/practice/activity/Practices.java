package english.practice.activity;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** What the practice tests share: the screens in list order, their static state and their data. */
final class Practices {
	/** The screen each row of MainTest opens, in row order. */
	static final Class<?>[] ROWS = { AdverbsPractice.class, AdjectiveAPractice.class,
			AdjectiveBPractice.class, AppropriatePractice.class, ArticlesPractice.class,
			CorrectWordPractice.class, FormOfNounPractice.class, GeneralQuestPractice.class,
			GerundsPractice.class, HomoPractice.class, IdiomsPractice.class, IfandLessPractice.class,
			InterjectionPractice.class, NounAndVerbPractice.class, NounCollecPractice.class,
			ParticiplePractice.class, PhrasesPractice.class, PhraseWordPractice.class,
			PluralPractice.class, PrepositionPractice.class, PronounPractice.class, VerbsPractice.class };

	private Practices() {
	}

	/** A screen's static index and score, whatever each screen calls them. */
	static List<Field> statics(Class<?> screen) {
		List<Field> out = new ArrayList<Field>();
		for (Field f : screen.getDeclaredFields()) {
			int m = f.getModifiers();
			if (Modifier.isStatic(m) && !Modifier.isFinal(m) && f.getType() == int.class) {
				f.setAccessible(true);
				out.add(f);
			}
		}
		return out;
	}

	/** They live across tests in one JVM, so every test starts by setting them to 0. */
	static void resetStatics() throws Exception {
		for (Class<?> screen : ROWS) {
			for (Field f : statics(screen)) {
				f.setInt(null, 0);
			}
		}
	}

	/** Every data file's questions ("Sub"), keyed by its title ("Mainhd"); the JSON starts on line 2. */
	static Map<String, JSONArray> questionsByTitle(Context context) throws Exception {
		Map<String, JSONArray> out = new HashMap<String, JSONArray>();
		AssetManager assets = context.getAssets();
		for (String name : assets.list("Practice")) {
			BufferedReader in = new BufferedReader(new InputStreamReader(assets.open("Practice/" + name)));
			in.readLine();
			StringBuilder json = new StringBuilder();
			for (String line; (line = in.readLine()) != null;) {
				json.append(line);
			}
			in.close();
			JSONObject file = new JSONObject(json.toString());
			out.put(file.getString("Mainhd"), file.getJSONArray("Sub"));
		}
		return out;
	}
}
