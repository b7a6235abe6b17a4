/*
 * Each of the three MessageHandler callbacks first checks, through isMmiOwnedBy with the
 * BODYMONITOR client type, that the reply's replyTo owns the link. Only then does it switch on
 * message.what and store message.arg1 in the matching Headset field, for config select codes,
 * config set codes or data select codes. Two codes read a Bundle instead of arg1: 959 stores a
 * serializable list of arc sounds, and 1010 copies an exercise int array and resets the repetition
 * count state. Codes that are not listed are ignored without logging. The handler keeps no fields,
 * so every write lands on the headset reached through the BtPeer passed in.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.cylarex.jabraservice.Headset;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Copies body monitor settings from replies onto the headset state service.headset. This happens only
 * when service.d accepts the message's replyTo for BODYMONITOR. Otherwise the reply is dropped
 * and, with debug on, logged as not from the owner.
 */
public class BodyMonitorMessageHandler implements MessageHandler {

   /**
    * Handles select replies for the config settings, codes 900 through 918 in steps of two plus
    * 919 for arc count sounds; for example what=904 with arg1=3 sets bodyMonitorConfigWeightSelect
    * to 3.
    */
   @Override
   public void handleConfigSelectReply(com.cylarex.jabraservice.BtPeer service, Message message) {
      // The ownership check runs before the switch, so a reply from any messenger other than the
      // BODYMONITOR owner changes no headset field.
      if(service.isMmiOwnedBy(com.cylarex.jabraservice.BtPeer.ClientType.BODYMONITOR, message.replyTo)) {
         switch(message.what) {
         case 900:
            service.headset.bodyMonitorConfigAgeSelect = message.arg1;
            break;
         case 902:
            service.headset.bodyMonitorConfigGenderSelect = message.arg1;
            break;
         case 904:
            service.headset.bodyMonitorConfigWeightSelect = message.arg1;
            break;
         case 906:
            service.headset.bodyMonitorConfigHeightSelect = message.arg1;
            break;
         case 908:
            service.headset.bodyMonitorConfigHeartRateRestingSelect = message.arg1;
            break;
         case 910:
            service.headset.bodyMonitorConfigHeartRateMaxSelect = message.arg1;
            break;
         case 912:
            service.headset.bodyMonitorConfigActivityModeSelect = message.arg1;
            break;
         case 914:
            service.headset.bodyMonitorConfigWalkCalSelect = message.arg1;
            break;
         case 916:
            service.headset.bodyMonitorConfigRunCalSelect = message.arg1;
            break;
         case 918:
            service.headset.bodyMonitorConfigUpdateRateSelect = message.arg1;
            break;
         case 919:
            service.headset.bodyMonitorConfigArcCountSoundsSelect = message.arg1;
            break;
         // Any other what value, including the skipped odd codes such as 901, lands here and
         // leaves the headset unchanged.
         default:
         }
      } else if(DebugFlags.enabled) {
         Log.v("BODYMON", "config rejected, not owner");
      }

   }

   /**
    * Handles set replies that carry the configured values themselves, codes 940 through 958 in
    * steps of two, and fills the ...Data counterparts of the fields the select replies fill; 959
    * is the one case here that reads a Bundle rather than arg1.
    */
   @Override
   public void handleConfigSetReply(com.cylarex.jabraservice.BtPeer service, Message message) {
      if(service.isMmiOwnedBy(com.cylarex.jabraservice.BtPeer.ClientType.BODYMONITOR, message.replyTo)) {
         switch(message.what) {
         case 940:
            service.headset.bodyMonitorConfigAgeData = message.arg1;
            break;
         case 942:
            service.headset.bodyMonitorConfigGenderData = message.arg1;
            break;
         case 944:
            service.headset.bodyMonitorConfigWeightData = message.arg1;
            break;
         case 946:
            service.headset.bodyMonitorConfigHeightData = message.arg1;
            break;
         case 948:
            service.headset.bodyMonitorConfigHeartRateRestingData = message.arg1;
            break;
         case 950:
            service.headset.bodyMonitorConfigHeartRateMaxData = message.arg1;
            break;
         case 952:
            service.headset.bodyMonitorConfigActivityModeData = message.arg1;
            break;
         case 954:
            service.headset.bodyMonitorConfigWalkCalData = message.arg1;
            break;
         case 956:
            service.headset.bodyMonitorConfigRunCalData = message.arg1;
            break;
         case 958:
            service.headset.bodyMonitorConfigUpdateRateData = message.arg1;
            break;
         case 959:
            // A 959 reply without a Bundle returns early and leaves
            // bodyMonitorConfigArcCountSounds as it was.
            if(message.getData() == null) {
               return;
            }

            try {
               // A missing key yields null, which the cast accepts, so the field is later set to
               // null; a value of any class other than ArrayList throws ClassCastException before
               // the field is touched, and the element types are not checked.
               ArrayList sounds = (ArrayList)message.getData().getSerializable("com.cylarex.jabraservice.arc_sounds");
               if(DebugFlags.enabled) {
                  StringBuilder builder = new StringBuilder("sound spec:");
                  String text;
                  if(sounds == null) {
                     text = "null";
                  } else {
                     text = sounds.toString();
                  }

                  StringBuilder logLine = builder.append(text);
                  Log.d("ARC", logLine.toString());
               }

               // This code stores the returned list directly, unlike the 1010 case below, which
               // copies its array into a new one.
               service.headset.bodyMonitorConfigArcCountSounds = sounds;
            } catch (ClassCastException e) {
               // In either branch the field keeps its old value: with debug on, the warning is
               // logged and the method returns, and with debug off, control falls through to the
               // break.
               if(DebugFlags.enabled) {
                  Log.w("BodyMonitorConfigurator", "Unexpected arc sound spec class ", e);
                  return;
               }
            }
            break;
         default:
         }
      } else if(DebugFlags.enabled) {
         Log.v("BODYMON", "config rejected, not owner");
      }

   }

   /**
    * Handles select replies for the live data channels, codes 978 through 1004 in steps of two,
    * plus 1010 for the repetition count exercise list.
    */
   @Override
   public void handleDataSelectReply(com.cylarex.jabraservice.BtPeer service, Message message) {
      if(service.isMmiOwnedBy(com.cylarex.jabraservice.BtPeer.ClientType.BODYMONITOR, message.replyTo)) {
         switch(message.what) {
         case 978:
            service.headset.bodyMonitorDataRRISelect = message.arg1;
            break;
         case 980:
            service.headset.bodyMonitorDataHeartRateSelect = message.arg1;
            break;
         case 982:
            service.headset.bodyMonitorDataStepRateSelect = message.arg1;
            break;
         case 984:
            service.headset.bodyMonitorDataSignQualitySelect = message.arg1;
            break;
         case 986:
            service.headset.bodyMonitorDataFitOkSelect = message.arg1;
            break;
         case 988:
            service.headset.bodyMonitorDataTotalDistanceSelect = message.arg1;
            break;
         case 990:
            service.headset.bodyMonitorDataVo2Select = message.arg1;
            break;
         case 992:
            service.headset.bodyMonitorDataCaloriesRateSelect = message.arg1;
            break;
         case 994:
            service.headset.bodyMonitorDataCaloriesTotalSelect = message.arg1;
            break;
         case 996:
            service.headset.bodyMonitorDataSpeedSelect = message.arg1;
            break;
         case 998:
            service.headset.bodyMonitorDataTotalStepsSelect = message.arg1;
            break;
         case 1000:
            service.headset.bodyMonitorDataHeartRateMinSelect = message.arg1;
            break;
         case 1002:
            service.headset.bodyMonitorDataHeartRateMaxSelect = message.arg1;
            break;
         case 1004:
            service.headset.bodyMonitorDataVo2MaxSessionSelect = message.arg1;
            break;
         // Codes 1005 to 1009 and any unlisted code are ignored; case 1010 below still matches
         // only its own label, even though it follows the default.
         case 1005:
         case 1006:
         case 1007:
         case 1008:
         case 1009:
         default:
            break;
         case 1010:
            // A 1010 reply without a Bundle returns before any repetition state is reset.
            if(message.getData() == null) {
               return;
            }

            int[] exercises = message.getData().getIntArray("com.cylarex.jabraservice.arc_exercise_list");
            // A missing array and a zero-length array both clear the selection to null, so an
            // empty selection is never stored as an empty array.
            if(exercises != null && exercises.length > 0) {
               // The field gets a fresh array and the values are copied in, so later changes to
               // the Bundle's array do not reach the headset; for exercises {2, 5} the field
               // becomes a separate {2, 5}.
               int[] selection = new int[exercises.length];
               service.headset.bodyMonitorDataRepetitionCountSelect = selection;
               System.arraycopy(exercises, 0, selection, 0, exercises.length);
            } else {
               service.headset.bodyMonitorDataRepetitionCountSelect = null;
            }

            Headset headset = service.headset;
            // Every accepted 1010 reply that carries a Bundle, including one that clears the
            // selection, resets the repetition activity type and count to 0.
            headset.bodyMonitorDataRepetitionCountActivityType = 0;
            headset.bodyMonitorDataRepetitionCount = 0;
            if(DebugFlags.enabled) {
               // Arrays.toString prints "null" when the key was missing, and "config: [2, 5]" for
               // the two-exercise example above.
               StringBuilder logLine = (new StringBuilder("config: ")).append(Arrays.toString(exercises));
               Log.v("ARC", logLine.toString());
               return;
            }
         }
      } else if(DebugFlags.enabled) {
         Log.v("BODYMON", "config rejected, not owner");
      }

   }
}
