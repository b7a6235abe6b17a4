/*
 * Singleton key whose updateDigest adds nothing to the digest, so every use of it hashes
 * identically. getInstance returns the one shared instance.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
   private static final EmptySignature INSTANCE = new EmptySignature();

   private EmptySignature() {
   }

   @Override
   public void updateDigest(MessageDigest messageDigest) {
   }

   @Override
   public String toString() {
      return "EmptySignature";
   }

   public static EmptySignature getInstance() {
      return INSTANCE;
   }
}
