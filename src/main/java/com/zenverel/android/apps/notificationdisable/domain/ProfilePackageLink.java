/*
 * Row in ProfilePackageLinks marking a package as blocked in one profile. Package name and profile
 * id together form the key. equals and hashCode compare both, so links can be held in sets or
 * matched across separately loaded lists.
 */
package com.zenverel.android.apps.notificationdisable.domain;

import se.emilsjolander.sprinkles.Model;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

@Table("ProfilePackageLinks")
public class ProfilePackageLink extends Model {
    @Key
    @Column("packages_packageName")
    private String packageName;
    @Key
    @Column("profile_id")
    private long profileId;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getProfileId() {
        return profileId;
    }

    public void setProfileId(long profileId) {
        this.profileId = profileId;
    }

    @Override
    public String toString() {
        return "ProfilePackageLink{" +
                "packageName='" + packageName + '\'' +
                ", profileId=" + profileId +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProfilePackageLink that = (ProfilePackageLink) o;

        // packageName is dereferenced here, so it must be set before links are compared.
        return profileId == that.profileId && packageName.equals(that.packageName);

    }

    @Override
    public int hashCode() {
        int result = packageName.hashCode();
        // Folds the 64-bit id into an int by XORing its high and low halves, the same scheme
        // Long.hashCode uses.
        result = 31 * result + (int) (profileId ^ (profileId >>> 32));
        return result;
    }
}
