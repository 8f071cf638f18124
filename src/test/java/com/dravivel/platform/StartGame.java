package com.dravivel.platform;

import android.app.Activity;

import com.google.android.gms.games.GamesServer;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;

/**
 * The start: runs BitGame as a phone would and saves the frame buffer after each step in
 * target/frames. Steps come in the system property "steps", separated by spaces:
 * tap:X,Y  hold:X,Y,FRAMES  back  wait:SECONDS  ok[:NAME]  cancel  result:CODE
 * peer-join:NAME  peer-send:NAME[,X,Y,HEALTH]  peer-leave:NAME  peer-invite:NAME
 * NAME in ok is the account signed in, or the player invited in select-opponents.
 */
public class StartGame extends Phone {
	@Test
	public void run() throws Exception {
		realTime = true;
		start(null);
		File dir = new File("target/frames");
		seconds(1);
		save(new File(dir, "00-start.png"));
		String[] steps = System.getProperty("steps", "").trim().split("\\s+");
		int n = 1;
		for (String step : steps) {
			if (step.isEmpty())
				continue;
			String[] parts = step.split(":", 2);
			String[] args = parts.length > 1 ? parts[1].split(",") : new String[0];
			switch (parts[0]) {
			case "tap":
				tap(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
				break;
			case "hold":
				hold(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
				break;
			case "back":
				back();
				break;
			case "wait":
				seconds(Double.parseDouble(args[0]));
				break;
			case "ok":
				answer(Activity.RESULT_OK, args.length > 0 ? args[0] : "PLAYER");
				break;
			case "cancel":
				answer(Activity.RESULT_CANCELED, null);
				break;
			case "result":
				answer(Integer.parseInt(args[0]), null);
				break;
			case "peer-join":
				GamesServer.peerJoin(args[0]);
				break;
			case "peer-leave":
				GamesServer.peerLeave(args[0]);
				break;
			case "peer-invite":
				GamesServer.peerInvite(args[0]);
				break;
			case "peer-send":
				GamesServer.peerSend(args[0], stats(args));
				break;
			default:
				throw new IllegalArgumentException("unknown step " + step);
			}
			seconds(0.25);
			String name = String.format("%02d-%s.png", n++, step.replaceAll("[^A-Za-z0-9-]", "_"));
			save(new File(dir, name));
			System.out.println("frame " + name + (pending() != null ? "  (waiting for an answer to " + pending().getAction() + ")" : ""));
		}
	}

	/** A second player's stats: standing at X,Y (default 600,300) with HEALTH (default 10). */
	static byte[] stats(String[] args) throws Exception {
		int x = args.length > 1 ? Integer.parseInt(args[1]) : 600;
		int y = args.length > 2 ? Integer.parseInt(args[2]) : 300;
		int health = args.length > 3 ? Integer.parseInt(args[3]) : 10;
		GameResult result = new GameResult(args[0], x, y, 0.0, 0.0, health, 0, false, false, true, 0, true, "BIT",
				false, 0, 0, -50, -50, 1);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(result);
		out.close();
		return bytes.toByteArray();
	}
}
