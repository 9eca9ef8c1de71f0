/*
 * Value holder for an icon int, with equality and hashing defined by that int alone.
 */
package app.chat.helper;

import compat.TextFormatter;

public final class TagFamilyIdentityBean {
	public final int icon;

	public TagFamilyIdentityBean(int icon) {
		this.icon = icon;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof TagFamilyIdentityBean)) {
			return false;
		}
		TagFamilyIdentityBean tagFamilyIdentityBean = (TagFamilyIdentityBean) object;
		return this.icon == tagFamilyIdentityBean.icon;
	}

	@Override
	public final int hashCode() {
		// The icon value serves as its own hash, so equal icons always hash alike.
		return this.icon;
	}

	@Override
	public final String toString() {
		return TextFormatter.format(this.icon, "TagFamilyIdentityBean(icon=", ")");
	}
}
