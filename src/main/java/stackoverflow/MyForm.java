package stackoverflow;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class MyForm {
    private JPanel mainPanel;
    private final JComboBox cbCodes;
    private final JButton btnRead = new JButton("Read!");
    private final JButton btnRead2 = new JButton("Read 2!");

    private final DefaultComboBoxModel comboBoxModel = new DefaultComboBoxModel();


    public MyForm() {
        // The combo box shares comboBoxModel, so the button handlers only have to refresh the
        // model.
        cbCodes = new JComboBox(comboBoxModel);
        mainPanel = new JPanel();
        mainPanel.add(cbCodes);
        mainPanel.add(btnRead);
        mainPanel.add(btnRead2);
        btnRead.addActionListener(e -> {
            List<String[]> data = readData();
            comboBoxModel.removeAllElements();
            // Each row is shown as its fields, joined again.
            data.forEach(item -> comboBoxModel.addElement(String.join(", ", item)));
        });

        btnRead2.addActionListener(e -> {
            List<String[]> data = readData();
            String[] array =  new String[data.size()];
            for (int i = 0; i < array.length; i++) array[i] = String.join(", ", data.get(i));
            comboBoxModel.removeAllElements();
            for (String s : array) {
                comboBoxModel.addElement(s);
            }
        });

        int[] myarr = new int[42342];
        byte b1 = 0;
        short s1 = 0;
        myarr[0] = 3;
        myarr[0] = 3;
    }

    /*
        Quick note, these are just string arrays. You might want to create some associated class to better model your data.
     */
    public List<String[]> readData() {
        String file = "data.csv";
        List<String[]> content = new ArrayList<String[]>();
        // The path is relative to the working directory.
        try(BufferedReader br = new BufferedReader(new FileReader(file))){

            String line = "";
            while((line = br.readLine()) != null){
                // Lines containing a double quote are split on spaces, all others on commas.
                if (line.contains("\"")){
                    content.add(line.split(" "));
                } else {
                    content.add(line.split(","));
                }
            }
        }
        catch(FileNotFoundException e){}
        catch(IOException e){
            e.printStackTrace();
        }
        return content;
    }

    public static void main(String[] args) {
        // now to setup the form...
        JFrame frame = new JFrame("MyForm");
        frame.setContentPane(new MyForm().mainPanel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }
}
