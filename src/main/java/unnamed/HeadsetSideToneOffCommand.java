/*
 * Handles one headset command. It sets sideToneSupport, reached through paramBtPeer, to
 * Headset.Supported.NO, then calls respond with the same peer, request and packet. The two
 * constructor ints go unchanged to HeadsetCommand.
 */
package unnamed;

import android.os.RemoteException;

import com.cylarex.jabraservice.Headset;

class HeadsetSideToneOffCommand
  extends HeadsetCommand
{
  public HeadsetSideToneOffCommand(int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
  }
  
  @Override
  public void handle(com.cylarex.jabraservice.c paramBtPeer, com.cylarex.jabraservice.c.e paramReadWriteRequest, Packet paramPacket)
    throws RemoteException
  {
    paramBtPeer.i.sideToneSupport = Headset.Supported.NO;
    respond(paramBtPeer, paramReadWriteRequest, paramPacket);
  }
}
