/*
 * Holds one functional-group occurrence while a name is assembled: its text label, its locant
 * list, the group type it came from, and several flags that other code sets. formatSequence turns
 * the locants, plus the parent node's locants, into a locant prefix such as "2,3-". compareTo sets
 * citation order. Rooted nodes come first. Next comes a letters-only key built by comparisonKey,
 * then fixed ranks for ortho/meta/para, λ and stereo prefixes. Last come the letters and digits,
 * then a punctuation rank per character. formatSequence and compareTo both sort the members list
 * in place, and getMembers hands out that same list.
 */
package unnamed;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;

public final class FunctionalGroupNode implements Comparable {
	
	/**
	 * Markup substrings (indicated hydrogen, o/m/p, sec and tert markers) removed from the label
	 * before its alphabetical key is built.
	 */
	public static final ArrayList<String> stripTokens;
	/**
	 * Locants of this occurrence. The list is sorted in place by formatSequence and compareTo.
	 */
	private final PathList members = new PathList();
	private final FunctionalGroup type;
	private final ArrayList<FunctionalGroupNode> children = new ArrayList<FunctionalGroupNode>();
	private final ArrayList<AtomChain> annotations = new ArrayList<AtomChain>();
	private final ArrayList<Triple> attachments = new ArrayList<Triple>();
	private String label;
	private String alias;
	/**
	 * When set, this node's locants are printed in parentheses after this node's own locants.
	 */
	private FunctionalGroupNode parent;
	private boolean sealed;
	private boolean flagged;
	private boolean useStructure;
	private boolean cyclic;
	private boolean rooted;
	private boolean exhausted;
	private boolean unknownLinkage;
	private boolean floating;
	private int rank;
	private GroupKind kind;
	
	static {
		stripTokens = new ArrayList();
		stripTokens.add("/H~/-");
		stripTokens.add("/p~/-");
		stripTokens.add("/o~/-");
		stripTokens.add("/m~/-");
		stripTokens.add("/sec~/-");
		stripTokens.add("/tert~/-");
	}
	
	public FunctionalGroupNode(String label, FunctionalGroup type) {
		// New nodes compare by structure key, not by locants, and start out floating until fix is
		// called.
		this.useStructure = true;
		this.floating = true;
		this.label = label;
		this.type = type;
	}
	
	public final PathList getMembers() {
		return this.members;
	}
	
	public final String getLabel() {
		return this.label;
	}
	
	public final FunctionalGroup getType() {
		return this.type;
	}
	
	/**
	 * Returns "" for a sealed node or one with no locants. Otherwise it returns an optional
	 * leading dash, the comma-joined locants, the parent's locants in parentheses, and a closing
	 * dash. For locants printing as 2 and 3 with a parent locant 1, the result is "2,3(1/H~/)-".
	 */
	public final String formatSequence(boolean requiresDash, boolean sort) {
		if (this.sealed || this.members.isEmpty()) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		if (requiresDash) {
			builder.append('-');
		}
		boolean flag = false;
		if (sort) {
			// Sorting reorders the shared members list itself, so later readers also see the
			// sorted order.
			Collections.sort(this.members);
		}
		for (Locant node : (Iterable<Locant>) this.members) {
			if (flag) {
				builder.append(',');
			}
			builder.append(node);
			flag = true;
		}
		if (this.parent != null) {
			builder.append('(');
			boolean nested = false;
			for (Locant locant : (Iterable<Locant>) this.parent.members) {
				if (nested) {
					builder.append(',');
				}
				// Each parent locant is tagged with the indicated-hydrogen marker, which
				// comparisonKey strips again.
				builder.append(locant).append("/H~/");
				nested = true;
			}
			builder.append(')');
		}
		builder.append('-');
		return builder.toString();
	}
	
	public final void setLabel(String label) {
		this.label = label;
	}
	
	/**
	 * Builds the alphabetizing key. It strips the markup tokens and the alias, and cuts bracketed
	 * spans that hold '^' or '/' markup. It also cuts each unbracketed '_' along with the
	 * character before it. Then it keeps only lowercase letters, so "2_ethyl" becomes "ethyl".
	 */
	private String comparisonKey() {
		String text = this.label;
		for (Object obj : FunctionalGroupNode.stripTokens) {
			String token = (String) obj;
			text = text.replace(token, "");
		}
		if (this.alias != null && text.contains(this.alias)) {
			text = text.replace(this.alias, "");
		}
		// Each Point stores the first and last index of a span to cut. A bracket span is kept only
		// if a '^' or '/' appeared inside it. A new opening bracket restarts the span, so only the
		// innermost bracket pair is recorded.
		ArrayList<Point> ranges = new ArrayList<>();
		Point point = null;
		boolean letters = false;
		for (int i = 0; i < text.length(); i++) {
			char current = text.charAt(i);
			if (current == '(' || current == '[' || current == '{') {
				point = new Point(i, -1);
				letters = false;
			} else {
				if (point != null && (current == ')' || current == ']' || current == '}')) {
					if (letters) {
						point.y = i;
						ranges.add(point);
					}
					point = null;
					letters = false;
				} else if (current == '^') {
					letters = true;
				} else if (current == '/') {
					letters = true;
				} else if (point == null && current == '_') {
					// Outside brackets, "x_" is cut as the pair ending at the underscore.
					ranges.add(new Point(i - 1, i));
				}
			}
		}
		// Cutting from the last span backwards keeps the indices of earlier spans valid.
		for (int i = ranges.size() - 1; i >= 0; i--) {
			Point range = ranges.get(i);
			text = text.substring(0, range.x) + text.substring(range.y + 1);
		}
		return text.replaceAll("[^a-zA-Z]", "").toLowerCase();
	}
	
	/**
	 * Rank used to break ties between labels with equal letters and digits. Letters and digits
	 * rank 0, braces 1, brackets 2, parentheses 3, period 4, comma 5, semicolon 6, colon 7, hyphen
	 * 8, anything else 100. Lower ranks sort first.
	 */
	private static int characterRank(char c) {
		if (Character.isAlphabetic(c) || Character.isDigit(c)) {
			return 0;
		}
		switch (c) {
			case ':': {
				return 7;
			}
			case ';': {
				return 6;
			}
			case '-': {
				return 8;
			}
			case ',': {
				return 5;
			}
			case '(':
			case ')': {
				return 3;
			}
			case '[':
			case ']': {
				return 2;
			}
			case '{':
			case '}': {
				return 1;
			}
			case '.': {
				return 4;
			}
			default: {
				return 100;
			}
		}
	}
	
	public final void seal(boolean sequenceEmpty) {
		this.sealed = true;
	}
	
	public final boolean isSealed() {
		return this.sealed;
	}
	
	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.kind).append(':');
		builder.append(this.members).append('-');
		builder.append(this.label);
		builder.append(" Functional Group: ");
		builder.append(this.type);
		return builder.toString();
	}
	
	public final boolean isFlagged() {
		return this.flagged;
	}
	
	public final void setFlagged(boolean flag) {
		this.flagged = flag;
	}
	
	public final ArrayList<FunctionalGroupNode> getChildren() {
		return this.children;
	}
	
	public final int getRank() {
		return this.rank;
	}
	
	public final void setRank(int val) {
		this.rank = val;
	}
	
	public final boolean isCyclic() {
		return this.cyclic;
	}
	
	public final void setCyclic(boolean val) {
		this.cyclic = val;
	}
	
	public final boolean isRooted() {
		return this.rooted;
	}
	
	public final void markRooted(boolean flag) {
		this.rooted = true;
	}
	
	public final void addAttachment(Triple attachment) {
		this.attachments.add(attachment);
	}
	
	public final ArrayList<Triple> getAttachments() {
		return this.attachments;
	}
	
	public final boolean isExhausted() {
		return this.exhausted;
	}
	
	public final String getAlias() {
		return this.alias;
	}
	
	public final void setAlias(String alias) {
		this.alias = alias;
	}
	
	public final ArrayList<AtomChain> getAnnotations() {
		return this.annotations;
	}
	
	public final boolean isUnknownLinkage() {
		return this.unknownLinkage;
	}
	
	public final void setUnknownLinkage(boolean flag) {
		this.unknownLinkage = flag;
	}
	
	public final boolean isFloating() {
		return this.floating;
	}
	
	public final void fix(boolean flag) {
		this.floating = false;
	}
	
	public final GroupKind getKind() {
		return this.kind;
	}
	
	public final void setKind(GroupKind kind) {
		this.kind = kind;
	}
	
	public final void setParent(FunctionalGroupNode parent) {
		this.parent = parent;
	}
	
	public final FunctionalGroupNode getParent() {
		return this.parent;
	}
	
	@Override
	public final int compareTo(Object obj) {
		FunctionalGroupNode node = (FunctionalGroupNode) obj;
		FunctionalGroupNode other = this;
		// A rooted node always sorts before one that is not rooted.
		if (other.rooted != node.rooted) {
			return other.rooted ? -1 : 1;
		}
		// Without structure comparison, both locant lists are sorted in place and compared
		// directly.
		if (!other.useStructure) {
			Collections.sort(other.members);
			Collections.sort(node.members);
			return other.members.compareTo(node.members);
		}
		// Different letter keys decide the order outright, so prefix ranks only break ties between
		// equal keys.
		String key1 = other.comparisonKey();
		String key2 = node.comparisonKey();
		if (!key1.equals(key2)) {
			return key1.compareTo(key2);
		}
		// -1 means no special prefix. Ortho, meta and para rank 1, 2 and 3. A stereo symbol ranks
		// 100 plus its index in stereoOrder; if more than one symbol matches, the last match wins.
		int rank1 = -1;
		int rank2 = -1;
		if (other.label.startsWith("/o~/-")) {
			rank1 = 1;
		} else if (other.label.startsWith("/m~/-")) {
			rank1 = 2;
		} else if (other.label.startsWith("/p~/-")) {
			rank1 = 3;
		} else if (other.label.startsWith("λ")) {
			rank2 = 0;
			rank1 = -100000 - Integer.parseInt(other.label.substring(2, other.label.indexOf(45) - 2));
		} else {
			for (int i = 0; i < StereoCollector.stereoOrder.size(); ++i) {
				Chirality chirality = (Chirality) StereoCollector.stereoOrder.get(i);
				if (other.label.startsWith(chirality.getSymbol() + "_") || other.label.startsWith("(/" + chirality.getSymbol() + "~/)-")) {
					rank1 = 100 + i;
				}
			}
		}
		if (node.label.startsWith("/o~/-")) {
			rank2 = 1;
		} else if (node.label.startsWith("/m~/-")) {
			rank2 = 2;
		} else if (node.label.startsWith("/p~/-")) {
			rank2 = 3;
		} else if (node.label.startsWith("λ")) {
			rank2 = -100000 - Integer.parseInt(node.label.substring(2, node.label.indexOf(45) - 2));
			if (rank1 == -1) {
				rank1 = 0;
			}
		} else {
			for (int i = 0; i < StereoCollector.stereoOrder.size(); ++i) {
				Chirality chirality = (Chirality) StereoCollector.stereoOrder.get(i);
				if (node.label.startsWith(chirality.getSymbol() + "_") || node.label.startsWith("(/" + chirality.getSymbol() + "~/)-")) {
					rank2 = 100 + i;
				}
			}
		}
		// Prefix ranks decide only when both labels carry a recognised prefix.
		if (rank1 != -1 && rank2 != -1) {
			return rank1 - rank2;
		}
		// Fallback key keeps letters and digits, lowercased.
		String key3 = other.label.replaceAll("[^a-zA-Z0-9]", "").toLowerCase();
		String key4 = node.label.replaceAll("[^a-zA-Z0-9]", "").toLowerCase();
		if (key3.equals(key4)) {
			// With equal keys, the first position where punctuation ranks differ decides. For
			// example "1,2" sorts before "1-2" because the comma ranks 5 and the hyphen 8. If all
			// shared positions tie, the equal keys return 0.
			int length = Math.min(other.label.length(), node.label.length());
			for (int i = 0; i < length; ++i) {
				int rankA = characterRank(other.label.charAt(i));
				int rankB = characterRank(node.label.charAt(i));
				if (rankA != rankB) {
					return rankA - rankB;
				}
			}
			return key3.compareTo(key4);
		}
		return key3.compareTo(key4);
	}

	/**
	 * Whether the group is cited as a separate word (the radical of a functional class name, as
	 * "methyl" in "methyl formate"), so that a space follows it; the group's own prefix (hydroperoxy)
	 * is not, though its functional class name (" hydroperoxide") is a separate word.
	 */
	public final boolean isSeparateWord() {
		return this.type != null && this.type.isFloating() && !this.type.getName().equals(this.label);
	}

	/**
	 * Whether a multiplying prefix (di, tri) is written directly in front of the label; not for
	 * separate words nor for indicated hydrogen ("H") and empty labels.
	 */
	public final boolean isDirectlyMultiplied() {
		return !isSeparateWord() && this.label != null && this.label.length() > 0 && !this.label.equals("H");
	}
}
