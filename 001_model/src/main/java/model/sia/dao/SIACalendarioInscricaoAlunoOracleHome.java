/*
 * Looks up the enrolment calendar whose student-code range contains a given student and returns it
 * as SIACalendarioInscricaoAlunoData. One query formats the calendar's dates as text and derives
 * S/N flags saying which enrolment window the database clock is in. A lazily created singleton
 * serves all callers, and each lookup opens and closes its own connection.
 */
package model.sia.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;

public class SIACalendarioInscricaoAlunoOracleHome extends SIACalendarioInscricaoAlunoHome {
    
    private static SIACalendarioInscricaoAlunoOracleHome instance=null;
    
    /**
     * Dates come back as text in dd-MM-yyyy HH24:MI:ss form. Each Periodo flag counts rows of the
     * same calendar whose window contains sysdate, and DECODE maps a count of 0 to 'N' and
     * anything else to 'S'.
     */
    private static String QUERY=
            " SELECT CD_ALUNO_INI  AS CdAlunoIni, "+
            " CD_ALUNO_FIM AS CdAlunoFim, "+
            " TO_CHAR(DT_INICIO,'dd-MM-yyyy HH24:MI:ss')  AS DtInicio, "+
            " TO_CHAR(DT_FIM,'dd-MM-yyyy HH24:MI:ss')  AS  DtFim, "+
            " TO_CHAR(DT_INICIO_TURMAS,'dd-MM-yyyy HH24:MI:ss')  AS DtInicioTurmas, " +
            "  TO_CHAR(DT_FIM_TURMAS,'dd-MM-yyyy HH24:MI:ss')  AS DtFimTurmas, "+
            " TO_CHAR(DT_INI_PREP,'dd-MM-yyyy HH24:MI:ss')  AS DtInicioPreparacao, "+
            " TO_CHAR(DT_FIM_PREP,'dd-MM-yyyy HH24:MI:ss')   AS DtFimPreparacao, "+
            "DECODE((SELECT COUNT(*) FROM SIA_OPTICO.T_CAL_INSC_ALUNO C WHERE sysdate between DT_INI_PREP AND DT_FIM_PREP AND C.ID_CALENDARIO = CAL.ID_CALENDARIO), 0, 'N', 'S' )"+
            " AS PeriodoPreparacao, "+ 
            " TO_CHAR(DT_INICIO_REINSC,'dd-MM-yyyy HH24:MI:ss')  AS DtInicioReinsc, " +
            " TO_CHAR(DT_FIM_REINSC,'dd-MM-yyyy HH24:MI:ss')   AS DtFimReinsc, "+
            "DECODE((SELECT COUNT(*) FROM SIA_OPTICO.T_CAL_INSC_ALUNO C WHERE sysdate between DT_INICIO_REINSC AND DT_FIM_REINSC AND C.ID_CALENDARIO = CAL.ID_CALENDARIO), 0, 'N', 'S' )"+
            " AS PeriodoReinscricao, "+
            "DECODE((SELECT COUNT(*) FROM SIA_OPTICO.T_CAL_INSC_ALUNO C WHERE sysdate < DT_INICIO_REINSC AND C.ID_CALENDARIO = CAL.ID_CALENDARIO), 0, 'N', 'S' )"+
            " AS PeriodoAntesReinscricao, "+
            " DECODE (DT_FIM , null , "+ 
            " DECODE((SELECT COUNT(*)  FROM SIA_OPTICO.T_CAL_INSC_ALUNO C "+ 
            " WHERE sysdate between (SELECT GEN.DATA_FINAL FROM SIA_OPTICO.T_CONFIG_SIA_OPTICO GEN) AND C.DT_INICIO_TURMAS "+
            " AND to_char(C.DT_INICIO_TURMAS, 'DD-MM-YYYY') <> " +
            " to_char(sysdate, 'DD-MM-YYYY') " +
            " AND C.ID_CALENDARIO = CAL.ID_CALENDARIO),  " +
            " 0, " +
            " 'N', " +
            " 'S'), DECODE((SELECT COUNT(*) " +
            " FROM SIA_OPTICO.T_CAL_INSC_ALUNO C "+ 
            " WHERE sysdate between C.DT_FIM AND C.DT_INICIO_TURMAS "+
            " AND to_char(C.DT_INICIO_TURMAS, 'DD-MM-YYYY') <> " +
            " to_char(sysdate, 'DD-MM-YYYY') " +
            " AND C.ID_CALENDARIO = CAL.ID_CALENDARIO), " +
            " 0, " +
            " 'N', " +
            " 'S') ) "+ 
            " AS  PeriodoEntreIscrEscTurmas,  "+
            "DECODE((SELECT COUNT(*) FROM SIA_OPTICO.T_CAL_INSC_ALUNO C WHERE sysdate between C.DT_INICIO_TURMAS AND C.DT_FIM_TURMAS AND C.ID_CALENDARIO = CAL.ID_CALENDARIO) , 0 , 'N', 'S') AS PeriodoIncricaoTurmas" +
            " FROM SIA_OPTICO.T_CAL_INSC_ALUNO CAL "+
            " WHERE ? between CD_ALUNO_INI AND CD_ALUNO_FIM  ";
    
    /**
     * Synchronized on the class, so the single shared instance is created once.
     */
    public synchronized static SIACalendarioInscricaoAlunoOracleHome getHome() {
        if (instance == null) {
            synchronized (SIACalendarioInscricaoAlunoOracleHome.class) {
                if (instance == null) {
                    synchronized (SIACalendarioInscricaoAlunoOracleHome.class) {
                        instance = new SIACalendarioInscricaoAlunoOracleHome();
                    }
                }
            }
        }
        return instance;
    }    

    /**
     * Returns null when no calendar range covers the student.
     */
    @Override
    public SIACalendarioInscricaoAlunoData getCalendariosInscricaoForAluno(Long cdAluno) throws SQLException{
        SIACalendarioInscricaoAlunoData res = null;
        
        String query = QUERY;
        Connection conn=null;
        PreparedStatement prepQry = null;
        
        try{
            int pos=1;
            
            conn=SigesNetDataUtil.getSigesConnection();
            
            prepQry = conn.prepareStatement(query);
            
            // setLong unboxes cdAluno, so a null code throws NullPointerException before the query
            // runs.
            prepQry.setLong(pos++,cdAluno);
            
            ResultSet resSet = prepQry.executeQuery();
            
            // Only the first matching row is read. If several calendar ranges overlap the student
            // code, which one is used depends on the database's row order.
            if (resSet.next())
                res = (SIACalendarioInscricaoAlunoData) curRowData(resSet,DATA_OBJECT_CLASS);
            
        }finally{
            // The statement is closed before the connection, and failures while closing are
            // ignored so that a query error is the one that propagates.
            try {
                if (prepQry!=null) prepQry.close();
            }
            catch (Throwable t) { }
            try {
                if (conn!=null) conn.close();             
            }
            catch (Throwable t) {}
        }       
        
        return res;
    }
}
