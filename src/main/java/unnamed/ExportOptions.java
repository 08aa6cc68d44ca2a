/*
 * Holds seven named metadata text settings and a separate list of comment settings, and compares,
 * prints, clears and merges them as one unit. The constructor places the seven settings in
 * entries, and whole-object operations walk that list, matching settings across two instances by
 * name. Several getters return the comment list directly, so changes made through them land in
 * this object.
 */
package unnamed;

import java.util.ArrayList;

public final class ExportOptions {
	/*
	 * Title
	 */
	private StringSetting title = new StringSetting(null, "Title", null);
	/*
	 * Author
	 */
	private StringSetting author = new StringSetting(null, "Author", null);
	/*
	 * Description
	 */
	private StringSetting description = new StringSetting(null, "Description", null);
	/*
	 * Keywords
	 */
	private StringSetting keywords = new StringSetting(null, "Keywords", null);
	/*
	 * Copyright Status
	 */
	private StringSetting copyrightStatus = new StringSetting(null, "Copyright Status", null);
	/*
	 * Copyright URL
	 */
	private StringSetting copyrightUrl = new StringSetting(null, "Copyright URL Info", null);
	/*
	 * Copyright Notice
	 */
	private StringSetting copyrightNotice = new StringSetting(null, "Copyright Notice", null);

	/**
	 * Entries match by name, so each setting is compared only with its namesake. Comments are then
	 * compared as a multiset of values, so their order does not matter.
	 */
	@Override
	public final boolean equals(Object o) {
		if (!(o instanceof ExportOptions)) {
			return false;
		}
		ExportOptions b = (ExportOptions) o;
		for (StringSetting entry : entries) {
			for (StringSetting other : b.entries) {
				if (entry.getName().equals(other.getName())) {
					// values differ when only one is null, or both are set and not equal
					if (ArrayUtils.xor(entry.value == null, other.value == null)
							|| (entry.value != null && other.value != null && !entry.value.equals(other.value)))
						return false;
				}
			}
		}
		{
			if (comments.size() != b.comments.size())
				return false;
			// Each comment removes one equal-valued item from a copy of the other list, and
			// anything left over means a mismatch. Example: {a, a} against {a, b} removes one a,
			// finds no second a, leaves [b] and returns false.
			ArrayList<StringSetting> aList = new ArrayList(b.comments);
			for (StringSetting s : comments) {
				for (int i = aList.size() - 1; i >= 0; i--) {
					if (aList.get(i).value.equals(s.value)) {
						aList.remove(i);
						break;
					}
				}
			}
			if (!aList.isEmpty())
				return false;
		}
		return true;
	}

	@Override
	public final String toString() {
		StringBuilder b = new StringBuilder();
		// Prints one line per entry in constructor order, with unset values shown as "Title:
		// null", then one line per comment.
		for (StringSetting entry : entries) {
			b.append(entry.getName() + ": " + entry.value + "\n");
		}
		for (StringSetting s : comments) {
			b.append("Comment: " + s.value + "\n");
		}
		{
			if (!(anyObject instanceof Object)) {
				b.append("AnyObject: " + anyObject.getClass().toString());
			}
		}
		return b.toString();
	}

	/**
	 * Returns true only when there are no comments and all seven values are null; an empty string
	 * counts as set.
	 */
	public final boolean isEmpty() {
		boolean b = comments.isEmpty();
		for (StringSetting entry : entries) {
			if (entry.value != null) {
				b = false;
				break;
			}
		}
		return b;
	}

	public final void clear() {
		comments.clear();
		for (StringSetting entry : entries) {
			entry.reset();
		}
	}

	/**
	 * Copies each same-named setting from b, then replaces this object's comments with b's. addAll
	 * adds the same StringSetting objects, so both instances then share those comment objects.
	 */
	public final void merge(ExportOptions b) {
		for (StringSetting entry : entries) {
			for (StringSetting other : b.entries) {
				if (entry.getName().equals(other.getName())) {
					entry.copyFrom(other);
				}
			}
		}
		comments.clear();
		comments.addAll(b.comments);
	}

	/**
	 * Returns the list itself, not a copy, so callers that add or remove comments change this
	 * object.
	 */
	public final ArrayList getComments() {
		return comments;
	}

	/**
	 * Duplicate texts are kept as separate comments.
	 */
	public final void addComment(String s) {
		comments.add(new StringSetting(s, "", true, ""));
	}

	public final void setTitle(String title) {
		this.title.value = title;
	}

	public final String getTitle() {
		return title.value;
	}

	public final void setAuthor(String author) {
		this.author.value = author;
	}

	public final String getAuthor() {
		return author.value;
	}

	public final void setDescription(String description) {
		this.description.value = description;
	}

	public final String getDescription() {
		return description.value;
	}

	public final void setKeywords(String keywords) {
		this.keywords.value = keywords;
	}

	public final String getKeywords() {
		return keywords.value;
	}

	public final void setCopyrightStatus(String copyrightStatus) {
		this.copyrightStatus.value = copyrightStatus;
	}

	public final String getCopyrightStatus() {
		return copyrightStatus.value;
	}

	public final void setCopyrightUrl(String copyrightUrl) {
		this.copyrightUrl.value = copyrightUrl;
	}

	public final String getCopyrightUrl() {
		return copyrightUrl.value;
	}

	public final void setCopyrightNotice(String copyrightNotice) {
		this.copyrightNotice.value = copyrightNotice;
	}

	public final String getCopyrightNotice() {
		return copyrightNotice.value;
	}

	/**
	 * The comment entries, as the annotation dialog and the template reader call them; the live list.
	 */
	public final ArrayList getEntries() {
		return comments;
	}

	/**
	 * Returns the same live list as getComments and getEntries.
	 */
	public final ArrayList getTexts() {
		return comments;
	}

	/**
	 * Replaces the comments with the one line read from a file header.
	 */
	public final void setComment(String comment) {
		comments.clear();
		addComment(comment);
	}

	public final void copyFrom(ExportOptions b) {
		merge(b);
	}

	public final void apply(ExportOptions b) {
		merge(b);
	}

	/**
	 * The name a file gives its structure is the title.
	 */
	public final String getName() {
		return getTitle();
	}

	public final void setName(String name) {
		setTitle(name);
	}

	public final String getUserName() {
		return getAuthor();
	}

	private final Object anyObject = new Object();
	/**
	 * Comment settings in insertion order; merge and setComment replace the whole list.
	 */
	private final ArrayList<StringSetting> comments = new ArrayList<>();
	/**
	 * Fixed list of the seven named settings. It is filled once by the constructor and walked by
	 * equals, toString, isEmpty, clear and merge.
	 */
	private final ArrayList<StringSetting> entries = new ArrayList<>();

	/**
	 * Field initializers create the seven settings before this body runs, so each add stores a
	 * live object. The order used here is the order toString prints.
	 */
	public ExportOptions() {
		entries.add(title);
		entries.add(author);
		entries.add(description);
		entries.add(keywords);
		entries.add(copyrightStatus);
		entries.add(copyrightUrl);
		entries.add(copyrightNotice);
		entries.trimToSize();
	}
}
