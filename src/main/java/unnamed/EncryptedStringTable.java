/*
 * Holds named String values grouped under nested interfaces, each produced by a
 * StringDecoder.decode call on two byte arrays instead of a literal. Because each initializer
 * calls a method, no field is a compile-time constant, so callers read the value at run time
 * through a static field access rather than having it inlined. Every interface, top-level or
 * nested, is initialized separately the first time one of its own fields is read, and only that
 * interface's decode calls then run, in source order.
 */
package unnamed;

/** String constants, each decoded once when its interface is initialized. */
public interface EncryptedStringTable {
   /**
    * The first read of any of these three fields runs all three decode calls in this order. If
    * decode throws, that read fails with ExceptionInInitializerError and later reads of this
    * interface fail with NoClassDefFoundError.
    */
   String text1 = StringDecoder.decode(new byte[]{ },
         new byte[]{ });
   /**
    * When two threads first read fields of the same interface at once, the JVM lets one run the
    * initializer while the other waits, so each decode call runs at most once per class loader.
    */
   String text2 = StringDecoder.decode(new byte[]{ },
         new byte[]{ });
   /**
    * Both byte arrays are created inline for this one call, so no other code in this file holds a
    * reference to them.
    */
   String text3 = StringDecoder.decode(new byte[]{ },
         new byte[]{ });

   /**
    * Nested interfaces are implicitly public and static, and initializing the outer interface does
    * not initialize GroupA, so GroupA.text1 is decoded only when code reads it.
    */
   interface GroupA {
      /**
       * The name text1 repeats across groups; callers tell the fields apart only by the qualifying
       * path, as in GroupA.text1 versus GroupA.GroupAInner.text1.
       */
      String text1 = StringDecoder.decode(new byte[]{ },
            new byte[]{ });

      /**
       * Reading a field here initializes GroupAInner alone; GroupA stays uninitialized unless one
       * of its own fields is read.
       */
      interface GroupAInner {
         String text1 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text2 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
      }
   }

   /**
    * Renaming or moving a field changes its qualified name, and callers compiled against the old
    * name fail to link at run time.
    */
   interface GroupB {
      String text1 = StringDecoder.decode(new byte[]{ },
            new byte[]{ });

      /**
       * If text2's decode fails, text3 is never assigned and every field of this interface becomes
       * unreadable, since initialization is all or nothing.
       */
      interface GroupBInner {
         String text1 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text2 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text3 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
      }
   }

   interface GroupC {
      String text1 = StringDecoder.decode(new byte[]{ },
            new byte[]{ });

      interface GroupCInner {
         String text1 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text2 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text3 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
      }
   }

   interface GroupD {
      String text1 = StringDecoder.decode(new byte[]{ },
            new byte[]{ });

      /**
       * The first read of any one of these eight fields runs all eight decode calls, even if the
       * caller needs only that one.
       */
      interface GroupDInner {
         String text1 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text2 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text3 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text4 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text5 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text6 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text7 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text8 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
      }
   }

   interface GroupE {
      String text1 = StringDecoder.decode(new byte[]{ },
            new byte[]{ });

      interface GroupEInner {
         String text1 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
      }
   }

   interface GroupF {
      String text1 = StringDecoder.decode(new byte[]{ },
            new byte[]{ });

      /**
       * With fields text1 through text54, the first read of any single field here pays for
       * fifty-four decode calls at once.
       */
      interface GroupFInner {
         String text1 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text2 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text3 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text4 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text5 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text6 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text7 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text8 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text9 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text10 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text11 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text12 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text13 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text14 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text15 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text16 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text17 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text18 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text19 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text20 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text21 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text22 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text23 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text24 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text25 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text26 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text27 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text28 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text29 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text30 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text31 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text32 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text33 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text34 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text35 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text36 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text37 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text38 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text39 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text40 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text41 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text42 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text43 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text44 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text45 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text46 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text47 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text48 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text49 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text50 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text51 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text52 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text53 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         /**
          * A field added here appends one more decode call to this interface's initializer and
          * leaves every other group's initialization unchanged.
          */
         String text54 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
      }
   }

   interface GroupG {
      String text1 = StringDecoder.decode(new byte[]{ },
            new byte[]{ });

      /**
       * As with the other inner interfaces, the four fields here are decoded together,
       * independently of GroupG.text1.
       */
      interface GroupGInner {
         String text1 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text2 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text3 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
         String text4 = StringDecoder.decode(new byte[]{ },
               new byte[]{ });
      }
   }

   /**
    * Unlike the other groups, GroupH has no inner interface; its three fields are decoded together
    * on the first read of any of them.
    */
   interface GroupH {
      String text1 = StringDecoder.decode(new byte[]{ },
            new byte[]{ });
      String text2 = StringDecoder.decode(new byte[]{ },
            new byte[]{ });
      /**
       * Interface fields are implicitly final, so each value keeps whatever decode returned on its
       * single call and cannot be reassigned afterwards.
       */
      String text3 = StringDecoder.decode(new byte[]{ },
            new byte[]{ });
   }
}
