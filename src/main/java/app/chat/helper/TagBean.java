/*
 * Immutable pairing of an item type with its data, compared by value.
 */
package app.chat.helper;

public final class TagBean {
	public final int itemType;
	public final Object data;

	public TagBean(int itemType, Object data) {
		this.itemType = itemType;
		this.data = data;
	}

	@Override
	public final boolean equals(Object object) {
		if (this != object) {
			if (object instanceof TagBean) {
				TagBean tagBean = (TagBean) object;
				// Two beans are equal only when both the type and the data match; data is compared
				// with its own equals.
				if (this.itemType != tagBean.itemType || !this.data.equals(tagBean.data)) {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// For example, type 2 with a data hash of 10 gives 10 + 2 × 31 = 72.
		return this.data.hashCode() + (this.itemType * 31);
	}

	@Override
	public final String toString() {
		return "TagBean(itemType=" + this.itemType + ", data=" + this.data + ')';
	}
}
