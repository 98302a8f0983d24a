import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;

public class pmdparser {
	public static void main(String[] args) {
	      //this function is to create a text file "CommitResult.txt", which record the violation
	      //numbers of every commit in PMD result. It can let us know when the amount of code
	      //smell increase or decrease.
	      try {
	          String rootDir = System.getProperty("user.dir");
	          // the results folder is looked for two levels above the working directory, while
	          // CommitResult.txt is written in the working directory itself.
	          File file = new File(rootDir + "/../..");
	          String foldDir = file.getCanonicalPath();
	          //every commit result is in a different xml file in folder PMDResult, so the number
	          //of files is needed to loop over the folder and find out violations in each commit.
	          File folder = new File(foldDir + "/PMDResult");
	          // every entry in PMDResult is counted, so the folder must hold only test1.xml to
	          // testN.xml; a missing index throws and ends the loop early.
	          int fileCount = folder.list().length;
	          System.out.println(foldDir + "/PMDResult");
	          //create the text file.
	          PrintWriter writer = new PrintWriter("CommitResult.txt", "UTF-8");
	          for (int i = 1; i <= fileCount; i++) {
	    	      //read the pmd result xml file.
	              BufferedReader br = new BufferedReader(new FileReader(foldDir + "/PMDResult/test" + i + ".xml"));
	              String line;
	              int accum = 0;
	              //count the violations by '</violation>', which appear only for once in each violation.
	              while ((line = br.readLine()) != null) {
	            	  if (line.contains("</violation>")) {
	                      accum++;
	                  }
	              }
	              // each line reads like "commit3 12".
	              writer.println("commit" + i +" " + accum);
	              br.close();
	          }
	          writer.close();
	      } catch (Exception err) {
	          err.printStackTrace();
	      }
	}

}
