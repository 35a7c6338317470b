package me.evnevo.systeminfo.systeminfo.hardwareCommands;

import java.util.Calendar;

import javax.print.attribute.standard.Severity;

import me.evnevo.systeminfo.systeminfo.functions.PrimeNumbers;
import me.evnevo.systeminfo.systeminfo.utilities.Utils;
import me.evnevo.systeminfo.systeminfo.utilities.defaultsmsg.DefaultMessages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Times a fixed prime search and turns the elapsed time into a score.
 */
public class CommandBenchmark implements CommandExecutor {

    Utils utility = new Utils();

   // Reads the given Calendar field of the current time

    private int timegetter(int t) {
        return Calendar.getInstance().get(t);
    }


        // String for obtaining time as "seconds.milliseconds"
    private String timeStringGetter() {
        // Milliseconds are padded to three digits so the string parses as the right decimal, e.g.
        // 7 s and 45 ms gives "7.045", not "7.45".
        return timegetter(Calendar.SECOND) + "." + String.format("%03d", timegetter(Calendar.MILLISECOND));
    }

   // Method to time the process of collecting prime numbers in the given range, as it is a benchmark it will show the results even in decimals (no rounding issues)
    private double primeTimings(int value, Player player) throws InterruptedException {
        // If the second is greater or equal than 52, wait for the next minute so the seconds don't wrap around while timing
        if (timegetter(Calendar.SECOND) >= 52) {
            Thread.sleep(8050L);
        }
        // Only the seconds field is read, so two readings in different minutes cannot be compared.
        // The wait above assumes the search finishes before the seconds wrap.
        String time = timeStringGetter();
        double initialTimesDouble = Double.parseDouble(time);
        // Run the method with the given range
        new PrimeNumbers().calculateprimes(value);
        // The end time is read again below for the score, so the displayed end and the scored end
        // can differ by a few milliseconds.
        time = time + "&7 \u2192 &e" + timeStringGetter();
        double finalTimesDouble = Double.parseDouble(timeStringGetter());
        player.sendMessage(utility.clr_plc("&7\u00bb\u00bb &7Time taken: &e" + time));
        // The score is 10000 minus the elapsed milliseconds, e.g. start 10.200 and end 12.700
        // gives 10000 - 2500 = 7500. A faster run scores higher, and a run longer than 10 s goes
        // negative.
        return 10000 - ((finalTimesDouble - initialTimesDouble) * 1000);
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                // The wait and the search run on their own thread, so the server goes on meanwhile.
                new Thread(() -> {
                    try {
                        // Run the method and then send a customized message.
                        // This is a benchmark and it runs with a range of prime numbers from 1 to 135000
                        player.sendMessage(utility.clr_plc("%mn%\u00bb\u00bb %sc%&lStarting Benchmark. . ."));
                        // The search range is fixed at 135000, so scores are only comparable while
                        // that value stays the same.
                        player.sendMessage(utility.clr_plc("%mn%\u00bb\u00bb Your benchmark value is: %sc%" + utility.df2.format(primeTimings(135000, player))));
                        player.sendMessage(utility.clr_plc("%mn%\u00ab\u00ab We suggest doing more benchmarks to avoid possible inaccuracy. "));
                    } catch (InterruptedException e) {
                        Bukkit.getLogger().warning(Severity.ERROR + DefaultMessages.Messages.INTERRUPEDEXCEPTION.getMsg());
                    }
                }).start();
            }
            else {
                sender.sendMessage(utility.clr_plc(DefaultMessages.Messages.OUTOFARGS.getMsg()));
            }
        }
        return true;
    }
}
