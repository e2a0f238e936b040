/*
 * Decides on the UI thread whether the server's latest version is newer than the built-in current
 * version "4.1.29". It then either shows an update dialog or calls resetAndFetch. Both strings are
 * parsed the same way: whitespace is removed and the string is split on dots. Leading all-digit
 * parts pass through D.p into a list, and everything from the first part containing a non-digit
 * becomes a dotted suffix. The lists are compared position by position, and the suffixes only
 * break a tie.
 */
package app.callbacks2;

import app.dialog2.MembershipRequiredDialog;

import a.b.k.a.D;

import common.helper.AuthHeaderBuilder;

import com.braravia.asiamalls.model.Version;

import java.util.ArrayList;
import java.util.List;

public class VersionCheckRunnable implements Runnable {
    public final VersionCheckCallback owner;
    public final Version version;

    public VersionCheckRunnable(VersionCheckCallback owner, Version version) {
        this.owner = owner;
        this.version = version;
    }

    @Override
    public void run() {
        String latestVersion = version.getLatest();
        String currentVersion = "4.1.29";

        // Stays empty when D.r rejects the current string, which then compares as all zeros.
        List<Integer> currentVersionParts = new ArrayList<>();
        String currentVersionSuffix = "";
        boolean currentValid = D.r(currentVersion);
        if(currentValid){
            // This local shadows the version field only inside this block. version.isForced()
            // further down still reads the field.
            String version = currentVersion;
            version = version.replaceAll("\\s", "");

            // split drops trailing empty strings, so "4.1." yields two parts. An inner empty part,
            // as in "4..1", is kept and skipped below.
            String[] versionParts = version.split("\\.");
            boolean processingSuffix = false;
            StringBuilder currentVersionSuffixBuilder = null;

            for (String part : versionParts) {
                // Once a suffix has begun, every later part, digits or not, is appended after a
                // dot. For example, "1.2b.3" gives numbers from "1" and "2" and the suffix "b.3".
                if(processingSuffix){
                    currentVersionSuffixBuilder.append(".");
                    currentVersionSuffixBuilder.append(part);
                    continue;
                }

                boolean isAllNum = true;
                int len = part.length();
                if (len > 0) {
                    for (int z = 0; z < len; z++) {
                        if (!Character.isDigit(part.charAt(z))) {
                            isAllNum = false;
                            break;
                        }
                    }
                } else {
                    // An empty part is not numeric and has no non-digit either, so it adds neither
                    // a number nor a suffix.
                    isAllNum = false;
                }

                if (!isAllNum) {
                    int suffixStartIndex;
                    boolean suffixStarted = false;
                    // The index of the first non-digit splits a mixed part such as "29rc" into
                    // "29" for D.p and "rc" for the suffix.
                    for (suffixStartIndex = 0; suffixStartIndex < part.length(); suffixStartIndex++) {
                        if (!Character.isDigit(part.charAt(suffixStartIndex))) {
                            suffixStarted = true;
                            break;
                        }
                    }
                    if (suffixStarted) {
                        //write to suffix
                        currentVersionSuffixBuilder = new StringBuilder();
                        if (suffixStartIndex > 0) {
                            int value = D.p(part.substring(0, suffixStartIndex));
                            currentVersionParts.add(value);

                            currentVersionSuffixBuilder.append(part.substring(suffixStartIndex));
                        } else {
                            // A part that starts with a non-digit, such as "beta", goes wholly
                            // into the suffix and adds no number.
                            currentVersionSuffixBuilder.append(part);
                        }

                        processingSuffix = true;
                    }
                } else {
                    int value = D.p(part);
                    currentVersionParts.add(value);
                }
            }

            if (currentVersionSuffixBuilder != null) {
                currentVersionSuffix = currentVersionSuffixBuilder.toString();
            }
        }

        List<Integer> latestVersionParts = new ArrayList<>();
        String latestVersionSuffix = "";

        // A null or D.r-rejected latest string leaves this list empty and its suffix empty, so
        // latest compares as all zeros.
        if (latestVersion != null && D.r(latestVersion)) {
            latestVersion = latestVersion.replaceAll("\\s", "");

            // Same parsing rules as for the current version above.
            String[] versionParts = latestVersion.split("\\.");
            boolean processingSuffix = false;
            StringBuilder latestVersionSuffixBuilder = null;
            for (String part : versionParts) {
                if (processingSuffix) {
                    latestVersionSuffixBuilder.append(".");
                    latestVersionSuffixBuilder.append(part);
                    continue;
                }

                boolean isAllNum = true;
                int len = part.length();
                if (len > 0) {
                    for (int z = 0; z < len; z++) {
                        if (!Character.isDigit(part.charAt(z))) {
                            isAllNum = false;
                            break;
                        }
                    }
                } else {
                    isAllNum = false;
                }

                if (!isAllNum) {
                    int suffixStartIndex;
                    boolean suffixStarted = false;
                    for (suffixStartIndex = 0; suffixStartIndex < part.length(); suffixStartIndex++) {
                        if (!Character.isDigit(part.charAt(suffixStartIndex))) {
                            suffixStarted = true;
                            break;
                        }
                    }
                    if (suffixStarted) {
                        //write to suffix
                        latestVersionSuffixBuilder = new StringBuilder();
                        if (suffixStartIndex > 0) {
                            int value = D.p(part.substring(0, suffixStartIndex));
                            latestVersionParts.add(value);

                            latestVersionSuffixBuilder.append(part.substring(suffixStartIndex));
                        } else {
                            latestVersionSuffixBuilder.append(part);
                        }

                        processingSuffix = true;
                    }
                } else {
                    int value = D.p(part);
                    latestVersionParts.add(value);
                }
            }

            if (latestVersionSuffixBuilder != null) {
                latestVersionSuffix = latestVersionSuffixBuilder.toString();
            }
        }

        int compareResult = 0;

        int m = currentVersionParts.size();
        int n = latestVersionParts.size();
        int max = Math.max(m, n);

        // Missing trailing positions count as 0, so [4, 1] ties with [4, 1, 0]. The first unequal
        // position decides: current [4, 1, 29] against latest [4, 2] gives -1 at index 1.
        for (int z = 0; z < max; z++) {
            int xInt = z < m ? currentVersionParts.get(z) : 0;
            int yInt = z < n ? latestVersionParts.get(z) : 0;
            if (xInt > yInt) {
                compareResult = 1;
                break;
            } else if (xInt < yInt) {
                compareResult = -1;
                break;
            }
        }

        if (compareResult == 0) {
            // Suffixes are consulted only on a numeric tie and only when at least one exists. The
            // higher D.o rank wins outright.
            if (currentVersionSuffix.length() > 0 || latestVersionSuffix.length() > 0) {
                int x = D.o(currentVersionSuffix);
                int y = D.o(latestVersionSuffix);

                if (x > y) {
                    compareResult = 1;
                } else if (x < y) {
                    compareResult = -1;
                } else {
                    //same rank
                    if (x == 5 || x == 0) {
                        //equal
                        compareResult = 0;
                    } else {
                        // With equal ranks of 5 or 0 the result stays a tie. With other equal
                        // ranks, the values D.a returns for each suffix decide, and equal values
                        // also leave 0.
                        int xVal = D.a(currentVersionSuffix, x);
                        int yVal = D.a(latestVersionSuffix, y);
                        if (xVal > yVal) {
                            compareResult = 1;
                        } else if (xVal < yVal) {
                            compareResult = -1;
                        }
                    }
                }
            }
        }

        //compare completed
        boolean updateAvailable = compareResult < 0;

        // Only -1, meaning latest is strictly higher, counts as an update. An equal or lower
        // server version goes straight to resetAndFetch.
        if (updateAvailable) {
            // A finishing activity gets neither a dialog nor resetAndFetch. The method simply
            // returns.
            if(owner.activity.isFinishing()) {
                return;
            }
            // The forced and optional dialogs differ only in the fifth argument: an empty string
            // when forced, "No, thank you" otherwise. Both show version.getLatest() in the
            // message.
            if(version.isForced()) {
                MembershipRequiredDialog dialog = new MembershipRequiredDialog(owner.activity, "App Update Available", AuthHeaderBuilder.createBuilder("There is a new update available (").append(version.getLatest()).append(") for AMperkz! Please proceed to the Play store to update to the latest version.").toString(), "OKAY", "", "update app", true);
                dialog.show();
            } else {
                MembershipRequiredDialog dialog = new MembershipRequiredDialog(owner.activity, "App Update Available", AuthHeaderBuilder.createBuilder("There is a new update available (").append(version.getLatest()).append(") for AMperkz! Please proceed to the Play store to update to the latest version.").toString(), "OKAY", "No, thank you", "update app", true);
                dialog.show();
            }
        } else {
            owner.activity.resetAndFetch();
        }
    }
}
