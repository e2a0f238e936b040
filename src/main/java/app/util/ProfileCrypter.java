/*
 * getInstance builds one shared instance on its first call and gets its key through
 * loadOrCreateKey. encrypt and decrypt use only that key and never read their context argument.
 * decrypt reverses the output of encrypt.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the stored profile with AES (CBC, PKCS5 padding). The key is made once per install
 * and kept in the app's private preferences; each value carries its own random IV in front of
 * the cipher text, the whole Base64 encoded.
 */
public class ProfileCrypter {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY_PREFS = "ASIA_MALLS_KEYS";
    private static final String KEY_NAME = "PROFILE_KEY";
    private static final int IV_LENGTH = 16;
    /**
     * Text is encoded as UTF-8 and decoded the same way, so non-ASCII profile text survives the
     * round trip.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static ProfileCrypter instance;

    /**
     * Fixed for the life of the process once getInstance has run.
     */
    private final SecretKey key;

    private ProfileCrypter(SecretKey key) {
        this.key = key;
    }

    /**
     * The method is synchronized, so two first calls on different threads cannot generate and
     * store two different keys.
     */
    public static synchronized ProfileCrypter getInstance(Context context) throws GeneralSecurityException {
        if (instance == null) {
            instance = new ProfileCrypter(loadOrCreateKey(context.getApplicationContext()));
        }
        return instance;
    }

    private static SecretKey loadOrCreateKey(Context context) throws GeneralSecurityException {
        SharedPreferences pref = context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE);
        String stored = pref.getString(KEY_NAME, null);
        // A stored key is reused, so values written in earlier runs can still be decrypted.
        if (stored != null) {
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        // A 256-bit key, which is 32 bytes before Base64.
        generator.init(256);
        SecretKey newKey = generator.generateKey();
        // commit writes synchronously, so the key is on disk before any value encrypted with it is
        // returned.
        pref.edit().putString(KEY_NAME, Base64.encodeToString(newKey.getEncoded(), Base64.NO_WRAP)).commit();
        return newKey;
    }

    public String encrypt(Context context, String plainText) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        // Each call gets a fresh random IV, so the same text encrypts to a different result every
        // time.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(plainText.getBytes(UTF8));
        // For example, a 20-byte UTF-8 profile pads to 32 cipher bytes, so the array holds 16 + 32
        // = 48 bytes before Base64.
        byte[] out = new byte[IV_LENGTH + cipherText.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(cipherText, 0, out, IV_LENGTH, cipherText.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(Context context, String encrypted) throws GeneralSecurityException {
        byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
        // Input of 16 bytes or fewer has no cipher text after the IV, so it is rejected before the
        // cipher is touched.
        if (in.length <= IV_LENGTH) {
            throw new GeneralSecurityException("Encrypted profile too short");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, IV_LENGTH));
        // A wrong key or altered bytes usually fail here with a padding error, which is itself a
        // GeneralSecurityException.
        byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
        return new String(plain, UTF8);
    }
}
