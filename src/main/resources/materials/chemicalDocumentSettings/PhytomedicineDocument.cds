Phytomedicine
<styles>
<string name="stroke_style" value="Phytomedicine"/>
<float name="bonds_length" value="14.4"/>
<float name="bonds_line_thickness" value="0.6"/>
<float name="bonds_bold_thickness" value="2.0"/>
<float name="bonds_hash_spacing" value="2.5"/>
<float name="bonds_unsaturated_spacing_relative" value="0.18"/>
<fonts name="display_font"><font family="Arial" size="10" style="0"/><font family="Helvetica" size="10" style="0"/><font family="SansSerif" size="10" style="0"/></fonts>
<fonts name="caption_font"><font family="Arial" size="10" style="0"/><font family="Helvetica" size="10" style="0"/><font family="SansSerif" size="10" style="0"/></fonts>
</styles>
